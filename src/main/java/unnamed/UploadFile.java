/*
 * Value holder for one multipart part: the fields are public and set once by the constructor, and
 * data keeps the array that was passed in.
 */
package unnamed;

/** A file sent in a multipart upload: its field's file name, bytes, where it came from and its type. */
public final class UploadFile {
	public String name;
	public byte[] data;
	public String path;
	public String mimeType;

	public UploadFile(String name,byte[] data,String path,String mimeType){
		this.name=name;
		this.data=data;
		this.path=path;
		this.mimeType=mimeType;
	}
}
