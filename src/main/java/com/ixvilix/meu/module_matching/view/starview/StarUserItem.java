/*
 * Immutable id and avatar URL for one user. StarView loads the URL into an avatar and reports the
 * id on click.
 */
package com.ixvilix.meu.module_matching.view.starview;

/**
 * 星空中的一个用户头像
 */
public class StarUserItem {

    private final String id;
    private final String avatarUrl;

    public StarUserItem(String id, String avatarUrl) {
        this.id = id;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
