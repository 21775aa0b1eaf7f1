package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

/**
 * An entry of the local-tips lists.
 */
public class LocalSaidBean extends HttpResultBean<LocalSaidBean> {
}
