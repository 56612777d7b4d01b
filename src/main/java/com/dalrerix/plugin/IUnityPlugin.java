/*
 * Groups the game's calls into sign-in and logout, payment, reward ads, version queries and app
 * update, notices of the game's own start, pause and resume, and messages; only GetChannelType,
 * GetVersionCode and GetVersionName return a value to the caller.
 */
package com.dalrerix.plugin;

/**
 * The calls that the game (C# inside Unity) makes on the activity that hosts it.
 */
public interface IUnityPlugin {
    void UploadGameRoleInfo(String param);

    void Pay(String id, String param);

    void ThirdLogin(String type);

    void Logout();

    void ShowToast(String param);

    void ExitGame();

    void ShowRewardAd(String config);

    String GetChannelType();

    int GetVersionCode();

    String GetVersionName();

    void UpdateApp();

    void OnUnityInit();

    void OnUnityPause();

    void OnUnityResume();

    void FCM(String key, String msg);

    void OpenReview();
}
