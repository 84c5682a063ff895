// Stand-in for the push SDK's engine-side forwarder (com.google.firebase.messaging.MessageForwardingService):
// a push that opened the app is queued to this service, which hands its data to the engine.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class MessageForwardingService extends Service {

    public static void enqueueWork(Context context, Intent intent) {
        context.startService(new Intent(intent).setClass(context, MessageForwardingService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            RemoteMessage message = new RemoteMessage(intent.getExtras());
            UnityPlayer.UnitySendMessage("FirebaseMessaging", "OnMessageReceived",
                    new JSONObject(message.getData()).toString());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
