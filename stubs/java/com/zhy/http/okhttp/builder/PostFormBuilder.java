package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkHttpUtils' form request builder, written from the app's callers; builds an okhttp3.Request. A key added twice keeps its last value; a key whose
 * value is null (callers pass null for a field they leave out) is not sent in a form.
 */
public class PostFormBuilder {

    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public PostFormBuilder(boolean post) {
        this.post = post;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is left out of the form here, whereas OkHttpUtils hands every value
                // to FormBody.Builder.add, which throws on a null value.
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
        return new RequestCall(request.build());
    }
}
