package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's message (see IWXAPI). */
public class WXMediaMessage {
	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(IMediaObject mediaObject){
		this.mediaObject=mediaObject;
	}

	/** What a message carries. */
	public interface IMediaObject {
	}
}
