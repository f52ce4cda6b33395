/*
 * At start-up, initialises the shared ImageLoader with its default configuration and fills
 * Constants.user. It uses the saved login if there is one, otherwise a guest whose fields are all
 * empty strings. After onCreate, Constants.user is not null.
 */
package cn.com.galnotra.training.util.base;

import android.app.Application;

import cn.com.galnotra.training.bean.User;
import cn.com.galnotra.training.util.Constants;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any displayImage call, such as ImageSelectUtil.showImg.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 恢复已保存的登录用户,没有时为游客(id 为空)
        Constants.user = Constants.getUser(this);
        if (Constants.user == null) {
            Constants.user = guest();
        }
    }

    /**
     * 游客:各字段为空串
     */
    public static User guest() {
        // Every field is set, so code reading the guest gets strings rather than null.
        User user = new User();
        user.setId("");
        user.setUserName("");
        user.setUserMobile("");
        user.setHeaderUrl("");
        user.setIsVerified("");
        user.setIsPush("");
        user.setAccountName("");
        user.setIdCard("");
        user.setSignature("");
        user.setToken("");
        return user;
    }
}
