/*
 * Runs the Unity player as an activity and answers the IUnityPlugin calls: each void method
 * returns without doing anything, and the query methods return null or zero, so no channel or
 * version data comes from this class.
 */
package com.dalrerix.plugin;

import com.unity3d.player.UnityPlayerActivity;

public class QuickActivity extends UnityPlayerActivity implements IUnityPlugin{
    @Override
    public void UploadGameRoleInfo(String param) {

    }

    @Override
    public void Pay(String id, String param) {

    }

    @Override
    public void ThirdLogin(String type) {

    }

    @Override
    public void Logout() {

    }

    @Override
    public void ShowToast(String param) {

    }

    @Override
    public void ExitGame() {

    }

    @Override
    public void ShowRewardAd(String config) {

    }

    /**
     * Callers get null here, not an empty string, so they must handle a missing channel type.
     */
    @Override
    public String GetChannelType()
    {
        return null;
    }

    @Override
    public int GetVersionCode()
    {
        return 0;
    }

    @Override
    public String GetVersionName()
    {
        return null;
    }

    @Override
    public void UpdateApp() {

    }

    @Override
    public void OnUnityInit() {

    }

    @Override
    public void OnUnityPause() {

    }

    @Override
    public void OnUnityResume() {

    }

    @Override
    public void FCM(String key, String msg) {

    }

    @Override
    public void OpenReview()
    {

    }

}
