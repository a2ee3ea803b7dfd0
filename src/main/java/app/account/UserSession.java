/*
 * Keeps the signed-in user's UserInfo in memory, loaded from SpHelper under key_user_data when the
 * instance is built and written back there after changes. Getters return null, or 0 for numbers,
 * when no user is held; getMobile and getShowId reload the stored copy when their cached value is
 * missing. Profile setters change the cached object and then call saveUser, setUser replaces the
 * object and stores it, and logout drops both the memory copy and the stored entry.
 */
package app.account;

import android.text.TextUtils;

import com.android.theme.xiu.model.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

import app.util2.SpHelper;

public class UserSession {

    /**
     * volatile, so a thread that sees the instance as non-null also sees it fully built.
     */
    private static volatile UserSession instance;
    private UserInfo user;
    /**
     * Set true by the constructor when a stored user exists and by setUser with a non-null user.
     */
    private boolean loggedIn;

    private static Map<String, Object> cache = new HashMap<>();

    public static UserSession getInstance() {

        // 双重锁定
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        return instance;

    }

    /**
     * Public, so instances besides the singleton can be made; each one reads the stored user
     * afresh.
     */
    public UserSession() {

        this.user = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
        if (user == null) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }

    }

    /**
     * Clears both the cached user and the stored entry, so an instance built later starts with no
     * user.
     */
    public void logout() {
        user = null;
        SpHelper.getInstance().remove("key_user_data");
    }

    public String getAvatar() {
        String avatar = null;
        if (this.user != null) {
            avatar = this.user.getAvatar();
        }
        return avatar;
    }

    public String getBirthday() {
        if (this.user != null) {
            return this.user.getBirthday();
        } else {
            return null;
        }
    }

    public String getDescription() {
        if (this.user != null) {
            return this.user.getDescription();
        } else {
            return null;
        }
    }

    public int getGender() {
        if (this.user != null) {
            return this.user.getGender();
        } else {
            return 0;
        }
    }

    public String getMobile() {
        String phone = null;
        if (this.user != null) {
            phone = this.user.getMobile();
            // An empty mobile triggers one reload from storage, replacing the in-memory user with
            // the stored copy; if storage has none, the held user becomes null and the empty value
            // is returned.
            if (TextUtils.isEmpty(phone)) {
                this.user = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
                if (this.user != null) {
                    phone = this.user.getMobile();
                }
            }
        }
        return phone;
    }

    public String getNickName() {
        if (this.user != null) {
            return this.user.getNick_name();
        } else {
            return null;
        }
    }

    public int getShowId() {
        int showId = 0;
        if (this.user != null) {
            showId = this.user.getShow_id();
            // A show id of 0 or less triggers the same reload; e.g. a cached 0 with a stored 1024
            // returns 1024, and the stored user replaces the cached one.
            if (showId <= 0) {
                this.user = SpHelper.getInstance().getObject("key_user_data", UserInfo.class);
                if (this.user != null) {
                    showId = this.user.getShow_id();
                }
            }
        }

        return showId;
    }

    public void setAvatar(String avatar) {
        if (this.user != null) {
            this.user.setAvatar(avatar);
        }

        // saveUser runs even when no user is held.
        saveUser();
    }

    public void setBirthday(String birthday) {
        if (this.user != null) {
            this.user.setBirthday(birthday);
        }

        saveUser();
    }

    public void setDescription(String desc) {
        if (this.user != null) {
            this.user.setDescription(desc);
        }

        saveUser();
    }

    public void setGender(int gender) {
        if (this.user != null) {
            this.user.setGender(gender);
        }

        saveUser();
    }

    private String pendingAvatar;
    /**
     * Unlike setAvatar, storage is written only when a user is held; the value is kept in
     * pendingAvatar either way.
     */
    public void setPendingAvatar(String pendingAvatar) {
        this.pendingAvatar = pendingAvatar;
        if (this.user != null) {
            this.user.setAvatar(pendingAvatar);
            saveUser();
        }
    }

    public void setNickName(String nickName) {
        if (this.user != null) {
            this.user.setNick_name(nickName);
        }

        saveUser();
    }

    public void saveUser() {
        // Writes whatever user object is held under key_user_data, so every setter above depends
        // on this for the change to outlast the process.
        SpHelper.getInstance().putObject("key_user_data", user);
    }

    public void setUser(UserInfo user) {
        this.user = user;
        SpHelper.getInstance().putObject("key_user_data", user);
        // A null user leaves loggedIn as it was.
        if (this.user != null) {
            loggedIn = true;
        }
    }
}
