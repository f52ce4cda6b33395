// Stand-in for the outside start-up module com.sj.mymodule's BaseModuleUtil, which can't be had here.
// It only lets the caller go on: startActivity calls lister.start().
package com.sj.mymodule;

import android.app.Activity;

public class BaseModuleUtil {

    public static void startActivity(Activity activity, ImpStartLister lister) {
        lister.start();
    }

    public interface ImpStartLister {
        void start();
    }
}
