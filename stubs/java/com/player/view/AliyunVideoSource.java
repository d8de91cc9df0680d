/* Stand-in for AliyunVideoSource of the in-house player view (com.player.view, not served): what to
 * play, either a url (a local file or a stream) or an Aliyun video id with its STS credentials. */
package com.player.view;

public class AliyunVideoSource {

    public String url;
    public String vId;
    public String id;
    public String token;
    public String sceret;
    public String title;
}
