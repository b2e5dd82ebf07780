/*
 * Photo entry that can travel in a Parcel. writeToParcel writes type, path, progress and errorFlag
 * in that order, and CREATOR reads them back in the same order, so the two must always change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of an evaluation: type 1 a picture file at path, 3 the tile that adds more; its upload's
 * progress (100 when done) and errorFlag (1 when it failed).
 */
public final class PicItem implements Parcelable {
	public int type;
	public String path;
	public int progress;
	public int errorFlag;

	public PicItem(int type,String path){
		this.type=type;
		this.path=path;
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out,int flags){
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(errorFlag);
	}

	public static final Parcelable.Creator<PicItem> CREATOR=new Parcelable.Creator<PicItem>(){
		public PicItem createFromParcel(Parcel in){
			// Java evaluates the arguments left to right, so readInt takes type before readString
			// takes path, matching the write order.
			PicItem item=new PicItem(in.readInt(),in.readString());
			item.progress=in.readInt();
			item.errorFlag=in.readInt();
			return item;
		}

		public PicItem[] newArray(int size){
			return new PicItem[size];
		}
	};
}
