/*
 * Holds one frame entry: two int values for the frame and its preview, plus author, site and url
 * strings, all set through the constructor. frameUrl is not a constructor argument and can only be
 * set later through its setter.
 */
package com.fennodex.ralrimex.model;

public class FrameModel {

    private String authorName;
    private String siteName;
    private String url;
    private int frame;
    /**
     * Starts as an empty string rather than null, so getFrameUrl returns "" until setFrameUrl is
     * called.
     */
    private String frameUrl = "";
    private int previewFrame;

    /**
     * Arguments come in the order frame, previewFrame, authorName, siteName, url; the three
     * strings can be swapped without a compile error, so callers must keep this order.
     */
    public FrameModel(int frame, int previewFrame, String authorName, String siteName, String url) {
        this.frame = frame;
        this.previewFrame = previewFrame;
        this.authorName = authorName;
        this.siteName = siteName;
        this.url = url;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getFrame() { return frame; }

    public String getFrameUrl() { return frameUrl; }

    public int getPreviewFrame() { return previewFrame; }

    public String getSiteName() {
        return siteName;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public void setPreviewFrame(int previewFrame) {
        this.previewFrame = previewFrame;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
