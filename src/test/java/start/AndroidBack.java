package start;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back on an activity as Android does it (Activity.onBackPressed): the system has the activity finish
 * itself, through its own finish(), so what a screen hands back there (its result) is kept. Robolectric's
 * own shadow only marks the activity finished, passing over the screen's finish().
 */
@Implements(Activity.class)
public class AndroidBack extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finish();
    }
}
