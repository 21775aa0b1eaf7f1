/*
 * A read-only holder of one list, returned as is; it is null when never set.
 */
package com.dravevel.android.entity;

import java.util.List;

/**
 * The detail of an online message: the image URLs of its credentials.
 */
public class MessageDetail {

    private List<String> credentials;

    public List<String> getCredentials() {
        return credentials;
    }
}
