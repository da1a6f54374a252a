// Stand-in for the Cocos2d-x engine's activity: no GL view or game loop here, so a task for the GL thread runs at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        task.run();
    }
}
