/*
 * Backs a user profile screen as an Android ViewModel. Each public method forwards a request to
 * the injected UserRepository along with a callback, and that callback posts the repository's
 * BaseResponse into one MutableLiveData that the screen observes. No method returns a result
 * directly, so callers read outcomes only by observing the matching holder, which replays its
 * latest value to new observers. Each request has its own holder except avatar uploads, where
 * uploadAvatar and uploadParts both write avatarResult. Beyond the repository and these holders
 * the class keeps no state.
 */
package com.calvatro.bizs.user.data.user.ui;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvatro.comp.api.model.BaseResponse;
import com.calvatro.comp.api.user.FollowData;
import com.calvatro.comp.api.user.HandleFollowParams;
import com.calvatro.comp.api.user.UpdateBirthParams;
import com.calvatro.comp.api.user.UpdateDescParams;
import com.calvatro.comp.api.user.UpdateLocationParams;
import com.calvatro.comp.api.user.UpdateNameParams;
import com.calvatro.comp.api.user.UpdateSexParams;
import com.calvatro.comp.api.user.UpdateUserInfo;
import com.calvatro.comp.api.user.UserCollectVideos;
import com.calvatro.comp.api.user.UserInfo;
import com.calvatro.comp.api.user.UserVideos;

import app.user.data.UserRepository;
import app.log.LocalLogDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 个人信息页面
 */
public class UserViewModel extends ViewModel {
    /**
     * Tag passed to LocalLogDelegate for the request and response logs written by uploadAvatar,
     * updateUserInfo and loadUserInfo.
     */
    private final String logTag = "UserInfoModel";
    /**
     * Set once by the constructor; every load and update method goes through it.
     */
    private final UserRepository repository;

    /**
     * Only loadUserInfo posts here, and it also reads the value back through this getter for its
     * log line.
     */
    public MutableLiveData<BaseResponse> getUserInfoResult() {
        return userInfoResult;
    }

    public MutableLiveData<BaseResponse> getUpdateUserInfoResult() {
        return updateUserInfoResult;
    }

    public MutableLiveData<BaseResponse> getAvatarResult() {
        return avatarResult;
    }

    /**
     * These three holders are private and reached through the getters above, while the rest are
     * public fields. All are created as the ViewModel is built, so none is ever null.
     */
    private MutableLiveData<BaseResponse> userInfoResult = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> updateUserInfoResult = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> avatarResult =  new MutableLiveData<>();
    /**
     * Receives each page of the user's own videos from loadUserVideos; a new page replaces the
     * previous value rather than adding to it.
     */
    public MutableLiveData<BaseResponse> userVideosResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> collectVideosResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> updateNameResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> updateSexResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> updateBirthResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> updateDescResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> updateLocationResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse> handleFollowResult = new MutableLiveData<>();

    /**
     * Typed with FollowData, unlike the raw BaseResponse holders, so observers of the following
     * and fans results receive a typed response.
     */
    public MutableLiveData<BaseResponse<FollowData>> followingResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<FollowData>> fansResult = new MutableLiveData<>();

    /**
     * The ViewModelInject annotation lets Hilt's ViewModel factory build this class with its
     * UserRepository.
     */
    @ViewModelInject
    public UserViewModel(UserRepository userRepository){
        this.repository = userRepository;
    }


    /**
     * 加载粉丝列表
     * @param uid 当前用户id
     * */
    public void loadFans(String uid,int page){
        // postValue is used instead of setValue so the callback may run on any thread. If several
        // responses arrive before the main thread handles them, observers see only the last. The
        // page number goes to the repository unchanged, with no check here.
        repository.getFansList(uid, page, new Function1<BaseResponse<FollowData>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<FollowData> baseResponse) {
                fansResult.postValue(baseResponse);
                // Returning null satisfies Function1's Unit return type when implemented from
                // Java.
                return null;
            }
        });
    }

    /**
     * 加载关注列表
     * @param uid 当前用户id
     * */
    public void loadFollowing(String uid,int page){
        repository.getFollowList(uid, page, new Function1<BaseResponse<FollowData>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<FollowData> baseResponse) {
                followingResult.postValue(baseResponse);
                return null;
            }
        });
    }


    /**
     * 加载用户收藏的视频
     * @param uid 用户id
     * */
    public void loadCollectVideos(String uid, int page) {
        // Same pattern as loadUserVideos, but results go to collectVideosResult, so a screen
        // showing both lists can tell them apart.
        repository.getCollectVideoList(uid, page, new Function1<BaseResponse<UserCollectVideos>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<UserCollectVideos> userCollectVideosBaseResponse) {
                collectVideosResult.postValue(userCollectVideosBaseResponse);
                return null;
            }
        });
    }

    /**
     * 加载用户作品
     * @param uid 用户id
     * */
    public void loadUserVideos(String uid,int page) {
        repository.getUserVideoList(uid, page, new Function1<BaseResponse<UserVideos>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<UserVideos> userVideosBaseResponse) {
                userVideosResult.postValue(userVideosBaseResponse);
                return null;
            }
        });
    }


    /**
     * 处理用户关注
     * @param params 处理关注的数据参数
     * */
    public void handleFollow(HandleFollowParams params) {
        // The response has no typed payload here; observers of handleFollowResult learn only the
        // outcome of the follow action.
        repository.handleFollow(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                handleFollowResult.postValue(baseResponse);
                return null;
            }
        });

    }

    /**
     * 上传头像
     * */
    public void uploadAvatar(File param) {
        // The File is logged through its toString, which gives its path.
        LocalLogDelegate.INSTANCE.d(logTag, "上传用户头像请求参数:" + param);
        repository.updateUserHeadPic(param, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                // Shares avatarResult with uploadParts, so an observer cannot tell which upload
                // produced a given response.
                getAvatarResult().postValue(baseResponse);
                LocalLogDelegate.INSTANCE.d(logTag, "上传用户头像成功返回：" + baseResponse);
                return null;
            }
        });

    }

    /** 更新用户信息
     * */
    public void updateUserInfo(UpdateUserInfo params){
        LocalLogDelegate.INSTANCE.d(logTag, "更新用户信息请求参数:" + params);
        repository.updateUserInfo(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {

                // The result goes to updateUserInfoResult, kept apart from the single-field
                // updates below, each of which has its own holder.
                getUpdateUserInfoResult().postValue(baseResponse);
                LocalLogDelegate.INSTANCE.d(logTag, "更新用户信息返回：" + baseResponse);
                return null;
            }
        });

    }


    /**
     * 加载用户信息
     * @param uid 用户id
     * */
    public void loadUserInfo(String uid) {

        // The uid is logged before the request is sent.
        LocalLogDelegate.INSTANCE.d(logTag,"请求用户信息参数："+uid);
        repository.getUserInfo(uid, new Function1<BaseResponse<UserInfo>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<UserInfo> userInfoBaseResponse) {

                getUserInfoResult().postValue(userInfoBaseResponse);
                LocalLogDelegate.INSTANCE.d(logTag,"请求用户信息成功返回："+ getUserInfoResult().getValue());
                return null;
            }
        });
    }




    /**
     *  更新生日 birthday
     * */

    public void updateBirth(UpdateBirthParams params){
        repository.updateBirth(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                updateBirthResult.postValue(baseResponse);
                return null;
            }
        });
    }

    /**
     * 更新简介
     * @param params 更新简介的数据参数
     * */
    public void updateDesc(UpdateDescParams params){
        repository.updateDesc(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                updateDescResult.postValue(baseResponse);
                return null;
            }
        });
    }

    public void uploadParts(List<MultipartBody.Part> list){
        // Sends the already built multipart parts through the repository's updateHeader; unlike
        // uploadAvatar, nothing is logged for this path.
        repository.updateHeader(list, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                avatarResult.postValue(baseResponse);
                return null;
            }
        });

    }


    /**
     * 更新位置
     * @param params 位置的数据参数
     * */
    public void updateLocation(UpdateLocationParams params) {
        repository.updateLocation(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                updateLocationResult.postValue(baseResponse);
                return null;
            }
        });
    }

    /**
     * 更新nickname
     * @param params 昵称的数据参数
     * */
    public void updateName(UpdateNameParams params) {
        repository.updateNickName(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
                updateNameResult.postValue(baseResponse);
                return null;
            }
        });
    }

    /**
     * 更新性别
     * @param params 更新性别的数据
     * */
    public void updateSex(UpdateSexParams params) {
        repository.updateSex(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> baseResponse) {
               // This class neither catches nor inspects the response, so any error reaches
               // observers only inside the posted BaseResponse.
               updateSexResult.postValue(baseResponse);
                return null;
            }
        });
    }
}
