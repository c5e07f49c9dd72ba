/*
 * Turns each sensor-hub event into a fresh SgestureHand.Info and passes it to the ChangeListener
 * on the same call. The angle, time stamp and type are always copied. The speed is copied only
 * when the hand reports level 3; otherwise it keeps Info's default, which SgestureTest expects to
 * be 0.
 */
package com.samsung.android.sdk.gesture;

import android.hardware.scontext.SContextEvent;
import android.hardware.scontext.SContextListener;

/**
 * Created by SgestureHand.start(): turns each sensor-hub event into an SgestureHand.Info for the
 * ChangeListener. The speed is only filled in where the device supports level 3.
 */
final class HandContextListener implements SContextListener
{
   private final SgestureHand hand;
   private final SgestureHand.ChangeListener listener;

   HandContextListener(SgestureHand hand, SgestureHand.ChangeListener listener)
   {
      this.hand = hand;
      this.listener = listener;
   }

   public void onSContextChanged(SContextEvent event)
   {
      SgestureHand.Info info = new SgestureHand.Info();
      info.setAngle(event.angle);
      if (SgestureHand.isLevel3Supported(this.hand))
         info.setSpeed(event.speed);
      SgestureHand.Info.setTimeStamp(info, event.timeStamp);
      SgestureHand.Info.resetType(info, event.type);
      this.listener.onChanged(info);
   }
}
