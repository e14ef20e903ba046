/* Stands in for the device's GPU: the JVM has no OpenGL ES driver, so libGDX is told GL 2.0 is there. */
package com.zalvito.superspiderbattle;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
