package com.dalrarel.provider;

import android.content.Context;

import com.dalrarel.commonClass.AppUtils;
import com.dalrarel.commonClass.UserLocationInfo;
import com.dalrarel.manager.APIManager;
import com.dalrarel.pref.SharedPref;
import com.dalrarel.responseModel.SettingModel;
import com.dalrarel.responseModel.UserLoginModel;
import com.dalrarel.utility.ExtensionsKt;

/**
 * The app-wide services and session: settings, the logged-in user and the chosen location, each kept in
 * SharedPref ("settingData", "userData", "user_location") and read back from it when not yet in memory.
 * Java so that both the `instance` field and `getInstance()`, and getter and property forms, compile.
 */
public class DependenciesProvider {
    public static final DependenciesProvider instance = new DependenciesProvider();

    private final APIManager apisManager = new APIManager();
    private NetworkStatusService networkStatusService;
    private SettingModel.Settings settingModel;
    private UserLoginModel.UserDetails userDetails;
    private UserLocationInfo userLocationInfo;

    public static DependenciesProvider getInstance() {
        return instance;
    }

    /** Called once by MyApplication; the saved language becomes the one sent to the server. */
    public static void init(Context context) {
        SharedPref.INSTANCE.init(context);
        instance.networkStatusService = new NetworkStatusService(context.getApplicationContext());
        AppUtils.Companion.setStLanguage(SharedPref.INSTANCE.get("user_language", AppUtils.Companion.getDEFAULT_LANGUAGE()));
    }

    public APIManager getApisManager() {
        return apisManager;
    }

    public NetworkStatusService getGetNetworkStatusService() {
        return networkStatusService;
    }

    public SettingModel.Settings getSettingModel() {
        if (settingModel == null) settingModel = ExtensionsKt.convertStringToObject("settingData", SettingModel.Settings.class);
        return settingModel;
    }

    public void setSettingModel(SettingModel.Settings settingModel) {
        this.settingModel = settingModel;
        SharedPref.INSTANCE.save("settingData", ExtensionsKt.objectToString(settingModel));
    }

    /** Null once "userData" is gone (log out, cleared prefs). */
    public UserLoginModel.UserDetails getUserDetails() {
        String saved = SharedPref.INSTANCE.get("userData", "");
        if (saved.isEmpty()) userDetails = null;
        else if (userDetails == null) userDetails = ExtensionsKt.convertStringToObject("userData", UserLoginModel.UserDetails.class);
        return userDetails;
    }

    public void setUserDetails(UserLoginModel.UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public UserLocationInfo getUserLocationInfo() {
        if (userLocationInfo == null) userLocationInfo = ExtensionsKt.convertStringToObject("user_location", UserLocationInfo.class);
        return userLocationInfo;
    }

    public void setUserLocationInfo(UserLocationInfo userLocationInfo) {
        this.userLocationInfo = userLocationInfo;
    }

    /** "user_location" has changed: it is read again on the next use. */
    public void refreshLayout() {
        userLocationInfo = null;
    }
}
