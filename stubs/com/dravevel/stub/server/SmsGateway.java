/*
 * Stand-in for the app's API server: the SMS gateway it sends verification codes through.
 */
package com.dravevel.stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in SMS gateway of the API server stand-in. Sending a code only keeps the last code and
 * its purpose (sendType) per phone, where checks and tests read it.
 */
public class SmsGateway {

    private static final Map<String, String[]> last = new HashMap<>();
    private static final Random random = new Random();

    /** Makes a random 6-digit code for the phone and "sends" it. */
    static synchronized String send(String phone, String sendType) {
        String code = String.format("%06d", random.nextInt(1000000));
        last.put(phone, new String[]{sendType, code});
        return code;
    }

    /** True when code is the last code sent to phone for sendType. */
    static synchronized boolean check(String phone, String sendType, String code) {
        String[] sent = last.get(phone);
        return sent != null && sent[0].equals(sendType) && sent[1].equals(code);
    }

    /** Forgets the phone's code once it has been used. */
    static synchronized void use(String phone) {
        last.remove(phone);
    }

    /** The last code sent to the phone, or null. */
    public static synchronized String lastCode(String phone) {
        String[] sent = last.get(phone);
        return sent == null ? null : sent[1];
    }
}
