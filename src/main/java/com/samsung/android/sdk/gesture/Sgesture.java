/*
 * Sets up the gesture SDK and records which gesture levels the device supports. initialize() first
 * checks the context and, when the context-provider package has a version code above 1, broadcasts
 * an SDK-usage record to it. It then rejects non-Samsung devices, probes the sensor hub once
 * through SContextManager feature levels, and caches the results in flags. isFeatureEnabled reads
 * those flags and refuses to answer until initialize has set the context and succeeded. The
 * context, initialized and level3Supported fields are package-visible so SgestureHand can read
 * them.
 */
package com.samsung.android.sdk.gesture;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.scontext.SContextManager;
import android.os.Build;
import android.util.Log;

import com.samsung.android.sdk.SsdkInterface;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

public class Sgesture implements SsdkInterface
{
   public static final int TYPE_HAND_PRIMITIVE = 0;

   Context context = null;
   /**
    * Set only when the probe actually ran on a device with the sensorhub feature, so a retried
    * initialize() reuses the cached levels instead of querying again.
    */
   private boolean sensorHubChecked = false;
   /**
    * True when feature level 7 reports at least 2; this is the only flag isFeatureEnabled
    * consults.
    */
   private boolean level2Supported = false;
   /**
    * Can become true only if level2Supported is already true; each SgestureHand copies it at
    * construction.
    */
   boolean level3Supported = false;
   boolean initialized = false;

   public Sgesture()
   {
   }

   public void initialize(Context context)
   {
      if (this.initialized)
         throw new IllegalStateException("Smotion : initialize() is already called. ");

      this.initialized = false;

      if (context == null)
         throw new IllegalArgumentException("Sgesture : Context is null. ");

      try
      {
         // Stays -1 if the provider package is missing, and -1 > 1 is false, so the usage
         // broadcast is skipped.
         int versionCode = -1;

         try
         {
            versionCode = context.getPackageManager().getPackageInfo("com.samsung.android.providers.context", PackageManager.GET_META_DATA).versionCode;
         }
         catch (PackageManager.NameNotFoundException e)
         {
            Log.d("SM_SDK", "Could not find ContextProvider");
         }
         catch (NullPointerException e)
         {
            // A NullPointerException here comes from a context that is non-null but cannot supply
            // package info, so it is reported as a wrong context.
            throw new IllegalArgumentException("Sgesture : Context is wrong. ");
         }

         Log.d("SM_SDK", "versionCode: "+versionCode);

         // Report the SDK usage to the context provider
         if (versionCode > 1)
         {
            // The SecurityException thrown here is caught below and replaced by one whose message
            // names the required permission.
            if (context.checkCallingOrSelfPermission("com.samsung.android.providers.context.permission.WRITE_USE_APP_FEATURE_SURVEY") != PackageManager.PERMISSION_GRANTED)
               throw new SecurityException();

            ContentValues values = new ContentValues();
            String appId = getClass().getPackage().getName();
            // Because getVersionCode returns 6, a calling package a.b produces the feature string
            // "a.b#6".
            String feature = context.getPackageName() + "#" + getVersionCode();

            values.put("app_id", appId);
            values.put("feature", feature);

            Intent intent = new Intent();
            intent.setAction("com.samsung.android.providers.context.log.action.USE_APP_FEATURE_SURVEY");
            intent.putExtra("data", values);
            intent.setPackage("com.samsung.android.providers.context");
            context.sendBroadcast(intent);
         }
         else
         {
            Log.d("SM_SDK", "Add com.samsung.android.providers.context.permission.WRITE_USE_APP_FEATURE_SURVEY permission");
         }
      }
      catch (SecurityException e)
      {
         throw  new SecurityException("com.samsung.android.providers.context.permission.WRITE_USE_APP_FEATURE_SURVEY permission is required.");
      }

      // This runs before the context is stored, so after a vendor rejection isFeatureEnabled still
      // reports that initialize() was not called.
      if (!SsdkVendorCheck.isSamsungDevice())
         throw rethrow(new SsdkUnsupportedException(Build.BRAND+" is not supported. ", 0));

      this.context = context;

      try
      {
         if (!this.sensorHubChecked)
         {
            PackageManager packageManager = null;
            try
            {
               packageManager = this.context.getPackageManager();
            }
            catch(NullPointerException e)
            {
               throw new NullPointerException("Sgesture : Context is wrong. ");
            }

            try
            {
               // Reflection checks that getFeatureLevel(int) exists before the call;
               // ClassNotFoundException is caught inside and NoSuchMethodException outside, and
               // both leave every flag false.
               if ( (packageManager != null) &&
                     (Class.forName("android.hardware.scontext.SContextManager").getMethod("getFeatureLevel", new Class[] { Integer.TYPE }) != null) &&
                     (packageManager.hasSystemFeature("com.sec.feature.sensorhub")) )
               {
                  SContextManager contextManager = (SContextManager)this.context.getSystemService("scontext");

                  if (contextManager != null)
                  {
                     // Example: level 1 sets neither flag and initialize ends with
                     // SsdkUnsupportedException; level 2 sets only level2Supported; level 3 sets
                     // both.
                     if (contextManager.getFeatureLevel(7) >= 2)
                        this.level2Supported = true;

                     if ( (this.level2Supported) && (contextManager.getFeatureLevel(7) >= 3) )
                        this.level3Supported = true;
                  }

                  this.sensorHubChecked = true;
               }
            }
            catch (ClassNotFoundException e)
            {
               e.printStackTrace();
            }
         }
      }
      catch (NoSuchMethodException e)
      {
         e.printStackTrace();
      }

      // Must be set before isFeatureEnabled, which throws while initialized is false.
      this.initialized = true;

      if (!isFeatureEnabled(TYPE_HAND_PRIMITIVE))
      {
         // Cleared so the already-called check does not block a later initialize() attempt.
         this.initialized = false;
         throw rethrow(new SsdkUnsupportedException("Sgesture : This device is not supported. ", 0));
      }
   }

   public boolean isFeatureEnabled(int type)
   {
      // Only 0 (TYPE_HAND_PRIMITIVE) is accepted.
      if ( (type < 0) || (type > 0) )
         throw new IllegalArgumentException("Sgesture : Type value is wrong. ");
      if (this.context == null)
         throw new IllegalStateException("Sgesture : initialize() is not called. ");
      if (!this.initialized)
         throw new IllegalStateException("Sgesture : initialize() is not successful. ");

      switch (type)
      {
         case TYPE_HAND_PRIMITIVE:
            if (this.level2Supported)
               return true;

            break;
      }

      return false;
   }

   public int getVersionCode()
   {
      return 6;
   }

   public String getVersionName()
   {
      return "2.0.3";
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
