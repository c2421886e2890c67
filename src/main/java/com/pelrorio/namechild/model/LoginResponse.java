package com.pelrorio.namechild.model;

/**
 * The account the server signed in: its token for later requests and what the user page shows.
 */
public class LoginResponse {
    private String token;
    private String phone;
    private String nick_name;
    private String avatar_url;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
