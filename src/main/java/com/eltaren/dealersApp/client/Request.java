/*
 * Plain holder for one list request: URL, form parameters and method; MyRecyclerView.loadPage
 * reads the fields directly to pick GET or POST.
 */
package com.eltaren.dealersApp.client;

import java.util.Map;

public class Request {
    public String mUrl;
    public Map<String, String> mParams;
    public METHOD mMethod;

    public Request(METHOD method, String _url, Map<String, String> params) {
        this.mMethod = method;
        this.mUrl = _url;
        this.mParams = params;
    }

    public enum METHOD {
        GET,
        POST,
    }
}
