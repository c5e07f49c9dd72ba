/*
 * Delivers hand-gesture readings for an initialized Sgesture. The constructor checks that
 * Sgesture.initialize() has succeeded and that the hand primitive is supported. It then creates an
 * SContextHandler on the caller's Looper and stores the Sgesture and the support flag in static
 * fields, which all instances share and Info's constructor reads. start() registers a
 * HandContextListener built from this object and the caller's ChangeListener for service 7. stop()
 * must follow start() and unregisters that listener, after which start() may be called again. Info
 * holds one reading of type, angle, speed and timestamp.
 */
package com.samsung.android.sdk.gesture;

import android.hardware.scontext.SContextListener;
import android.hardware.scontext.SContextManager;
import android.os.Looper;

public class SgestureHand
{
   /**
    * Static and overwritten by each construction, so isSupported reflects the most recent
    * SgestureHand; it is false before any is built.
    */
   private static boolean supported;
   /**
    * Assigned before the support check, so it is non-null even when the constructor then throws.
    */
   private static Sgesture sgesture = null;
   private SContextHandler contextManager = null;
   private ChangeListener changeListener = null;
   private SContextListener contextListener = null;
   /**
    * Copied from the Sgesture at construction and read only through isLevel3Supported.
    */
   private boolean level3Supported;

   public static Sgesture getSgesture()
   {
      return sgesture;
   }

   public static boolean isLevel3Supported(SgestureHand hand)
   {
      return hand.level3Supported;
   }

   public SgestureHand(Looper looper, Sgesture sgesture)
   {
      // The checks run in order: missing arguments first, then whether initialize() was called
      // (context set), then whether it succeeded.
      if (looper == null)
         throw new NullPointerException("SgestureHand : Looper is null. ");
      if (sgesture == null)
         throw new NullPointerException("SgestureHand : Sgesture is null. ");
      if (sgesture.context == null)
         throw new IllegalArgumentException("SgestureHand : Sgesture.initialize() is not called. ");
      if (!sgesture.initialized)
         throw new IllegalStateException("SgestureHand : initialize() is not successful. ");

      this.contextManager = new SContextHandler(looper);
      SgestureHand.sgesture = sgesture;
      supported = sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE);
      this.level3Supported = sgesture.level3Supported;

      if (!supported)
         throw new IllegalStateException("SgestureHand : This device is not supported. ");
   }

   public static boolean isSupported()
   {
      return supported;
   }

   public void start(int type, ChangeListener listener)
   {
      if ((type < 0) || (type > 0))
         throw new IllegalArgumentException("SgestureHand : Type value is wrong. ");
      if (listener == null)
         throw new IllegalArgumentException("SgestureHand : ChangeListener is null. ");
      if (!supported)
         throw new IllegalStateException("SgestureHand : This device is not supported. ");
      // Only one listener may be active; a second start() without stop() throws.
      if (this.changeListener != null)
         throw new IllegalStateException("SgestureHand : ChangeListener is already registered. ");

      this.changeListener = listener;
      this.contextListener = new HandContextListener(this, listener);
      // Service 7 is the same id whose feature level Sgesture probes.
      this.contextManager.registerListener(this.contextListener, 7);
   }

   public void stop()
   {
      if (this.changeListener == null)
         throw new IllegalStateException("SgestureHand : start() is not called");

      // Unregisters with the same service id used at registration.
      this.contextManager.unregisterListener(this.contextListener, 7);
      // Clearing the listener allows a new start(), and makes a second stop() throw.
      this.changeListener = null;
      this.contextListener = null;
   }

   public static abstract interface ChangeListener
   {
      public abstract void onChanged(SgestureHand.Info info);
   }

   /**
    * Exposes SContextManager's registration methods through final overrides and binds the manager
    * to the Looper given at construction.
    */
   public static final class SContextHandler extends SContextManager
   {
      public SContextHandler(Looper looper)
      {
         super(looper);
      }

      public final boolean registerListener(SContextListener listener, int service)
      {
         return super.registerListener(listener, service);
      }

      public final void unregisterListener(SContextListener listener)
      {
         super.unregisterListener(listener);
      }

      public final void unregisterListener(SContextListener listener, int service)
      {
         super.unregisterListener(listener, service);
      }
   }

   public static class Info
   {
      private int type;
      private int angle;
      private int speed;
      private long timeStamp;

      /**
       * Valid only after an SgestureHand constructor has stored the Sgesture and found the feature
       * supported.
       */
      public Info()
      {
         if (SgestureHand.getSgesture() == null)
            throw new IllegalStateException("SgestureHand.Info : SgestureHand is not created. ");
         if (!SgestureHand.isSupported())
            throw new IllegalStateException("SgestureHand.Info : This device is not supported. ");
      }

      // The type is always reset to 0, whatever value is passed
      public static void resetType(Info info, int type)
      {
         // 0 equals Sgesture.TYPE_HAND_PRIMITIVE, the only type start() accepts.
         info.type = 0;
      }

      public static void setTimeStamp(Info info, long timeStamp)
      {
         // The timestamp has no instance setter and can be set only through this static helper.
         info.timeStamp = timeStamp;
      }

      public final void setAngle(int angle)
      {
         this.angle = angle;
      }

      public final void setSpeed(int speed)
      {
         this.speed = speed;
      }

      public int getAngle()
      {
         return this.angle;
      }

      public int getSpeed()
      {
         return this.speed;
      }

      public long getTimeStamp()
      {
         return this.timeStamp;
      }

      public int getType()
      {
         return this.type;
      }
   }
}
