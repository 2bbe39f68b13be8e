/*
 * Declares the calls that the user-info upload screen can make on its presenter. Judging by their
 * parameters, they update a named user field with a value, optionally a secret and a file, upload
 * a profile image file, and compute an HMAC-SHA256 signature of a message under a key, returned as
 * a String.
 */
package user.presenter;

import com.dorlenia.user.contract.UploadUserInfoContract;

import java.io.File;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the UploadUserInfoContract contract, as its screen sees it (implemented by UploadUserInfoPresenter).
 */
public interface UploadUserInfoPresenter2 extends LifecyclePresenter<UploadUserInfoContract.IView> {

    void updateUserField(String type, String value, String secret, File file);

    String hmacSha256Sign(String message, String encryptKey);

    void uploadProfileImage(File file);

    void uploadProfileImageChecked(File file);

    void updateUserInfo(String type, String value);

    void prepareImageUpload(String topic, File file, String secret);

    void handleUploadError(String message);
}
