/*
 * Chat state lives in static fields shared by the whole app. login() builds a connection from the
 * stored credentials and connects on a background thread. getBlackList() asks the API server for
 * the list and replaces the cached list and map only when the reply's code is 0. A non-null
 * connection may still be connecting or not yet signed in, because login finishes asynchronously.
 */
package com.dravevel.android.common;

import com.dravevel.android.Config;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

/**
 * The member's chat session on the chat server (Config.XMPP_URL): the connection, signed in with
 * the stored account and password, and the member's blacklist as the API server keeps it.
 */
public class XMPP {

    /** Set as soon as login() starts; back to null when connecting or signing in fails. */
    public static XMPPTCPConnection connection;

    /**
     * Filled in reply order alongside blackMap. A jid that appears twice stays twice in this list
     * but only its last entry is kept in the map.
     */
    public static List<Black> blackList = new ArrayList<>();

    /** The blacklist by blocked jid ("<jid>/" + Config.XMPP_URL). */
    public static Map<String, Black> blackMap = new HashMap<>();

    /** Connects and signs in on a worker thread as SpFile "account" with "pwd". */
    public static void login() {
        final XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(SpFile.getString("account"), SpFile.getString("pwd"))
                .setServiceName(Config.XMPP_URL)
                .setHost(Config.XMPP_URL)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build());
        // Published before connecting, so other code can reach it at once, though it is not yet
        // connected or signed in.
        connection = conn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    conn.connect();
                    conn.login();
                } catch (Exception e) {
                    Log.e("XMPP login: " + e);
                    // Clears the field only if it still holds this attempt's connection, so a
                    // failed older login() does not wipe out a newer one started meanwhile.
                    if (connection == conn) {
                        connection = null;
                    }
                }
            }
        }).start();
    }

    /** Refills blackList and blackMap with the blacklist of the signed-in jid. */
    public static void getBlackList(String userJid) {
        RequestData.getBlackList(userJid, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject result = new JSONObject(json);
                    // Any other code leaves the previous blacklist untouched. A missing "code" or
                    // "datas" key throws JSONException, which is caught and logged.
                    if (result.getInt("code") == 0) {
                        List<Black> list = new Gson().fromJson(result.getJSONArray("datas").toString(),
                                new TypeToken<List<Black>>() {
                                }.getType());
                        // Clearing happens only after Gson has parsed the list, so a reply that
                        // fails to parse never leaves the cache empty.
                        blackList.clear();
                        blackMap.clear();
                        for (Black black : list) {
                            blackList.add(black);
                            blackMap.put(black.getBlackJid(), black);
                        }
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
            }

            @Override
            public void finish() {
            }
        });
    }
}
