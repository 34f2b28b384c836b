package com.f.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkHttpUtils' form request builder (obfuscated com.f.a.a.a.a_2), written from the
 * app's callers; builds an okhttp3.Request. A key added twice keeps its last value; a key whose
 * value is null (callers pass null for a field they leave out) is not sent in a form.
 */
public class a_2 {

    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public a_2(boolean post) {
        this.post = post;
    }

    /** url(String) */
    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    /** addParams(String, String) */
    public a_2 a(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** build() */
    public com.f.a.a.c.a_2 a() {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build()).get();
        }
        return new com.f.a.a.c.a_2(request.build());
    }
}
