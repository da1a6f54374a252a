// Stand-in for the AnalyticX analytics bridge: it only keeps the context that the game hands it.
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {
    public static Context sessionContext;
}
