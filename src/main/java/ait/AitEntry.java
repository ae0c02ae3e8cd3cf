/*
 * Holds one application entry, a control code plus a URL, as an ExoPlayer metadata entry that can
 * travel through a Parcel. The media-metadata and wrapped-metadata overrides only defer to the
 * interface defaults.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;

public final class AitEntry implements Metadata.Entry {

    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL is written before the control code, and CREATOR reads them back in this same
        // order, so both methods must change together.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }

    public static final Parcelable.Creator<AitEntry> CREATOR =
            new Parcelable.Creator<AitEntry>() {
                @Override
                public AitEntry createFromParcel(Parcel parcel) {
                    // If the parcel yields a null URL, the not-null check throws instead of
                    // building an entry.
                    String url = Assertions.checkNotNull(parcel.readString());
                    int controlCode = parcel.readInt();
                    return new AitEntry(controlCode, url);
                }

                @Override
                public AitEntry[] newArray(int i) {
                    return new AitEntry[i];
                }
            };
}
