// Stand-in for the ad mediation SDK's content screen (com.tapjoy.TJContentActivity): it hands itself to the
// producer that started it and passes its activity results back.
package com.tapjoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TJContentActivity extends Activity {
    private static AbstractContentProducer pending;
    private AbstractContentProducer producer;

    public static abstract class AbstractContentProducer {
        public abstract void show(Activity contentActivity);

        public void onActivityResult(Activity contentActivity, int requestCode, int resultCode, Intent data) {
        }
    }

    public static void start(Activity activity, AbstractContentProducer producer, boolean fullScreen) {
        pending = producer;
        activity.startActivity(new Intent(activity, TJContentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        producer = pending;
        pending = null;
        if (producer == null) {
            finish();
        } else {
            producer.show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (producer != null) {
            producer.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
