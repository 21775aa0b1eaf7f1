/*
 * Is the shared reply shape that every entity extends. HttpCallBack checks code and message, then
 * callers read data for single-object replies or datas for lists, and list replies also carry
 * page.
 */
package com.dravevel.android.http;

import java.util.List;

/**
 * The server's JSON envelope: {"code":0,"message":"..","data":{..},"datas":[..],"page":{..}}.
 * Code 0 means success. A single object comes in data, a list in datas. Entity classes extend it
 * with themselves (or an inner class) as T, so that Gson fills data and datas with that type.
 */
public class HttpResultBean<T> {

    private int code;
    private String message;
    /**
     * Gson fills whichever of data and datas is present and leaves the other null, so callers read
     * the one their endpoint uses.
     */
    private T data;
    private List<T> datas;
    private Page page;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public Page getPage() {
        return page;
    }

    /**
     * Paging of a list response: the number of records and the number of pages.
     */
    public static class Page {

        /**
         * total is the record count a paged list uses to tell whether more pages remain.
         */
        private int total;
        private int totalPage;

        public int getTotal() {
            return total;
        }
    }
}
