// Stand-in for Android-Image-Cropper (not served): the options of a crop, with the fields the code
// sets under their shrunken names.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    /** cropShape */
    public CropImageView.CropShape i = CropImageView.CropShape.RECTANGLE;
    /** fixAspectRatio */
    public boolean t_3;
    /** outputRequestWidth */
    public int Q;
    /** outputRequestHeight */
    public int R;
    /** outputRequestSizeOptions, by its ordinal (0 none, 1 sampling, 2 resize inside, 3 resize fit, 4 resize exact) */
    public int S;

    public CropImageOptions() {}

    protected CropImageOptions(Parcel in) {
        i = CropImageView.CropShape.values()[in.readInt()];
        t_3 = in.readInt() != 0;
        Q = in.readInt();
        R = in.readInt();
        S = in.readInt();
    }

    public CropImageView.CropShape getCropShape() {
        return i;
    }

    public void setCropShape(CropImageView.CropShape shape) {
        i = shape;
    }

    /** validate */
    public void a() {
        if (Q < 0 || R < 0) throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        if (S < 0 || S > 4) throw new IllegalArgumentException("Unknown request size option " + S);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(i.ordinal());
        dest.writeInt(t_3 ? 1 : 0);
        dest.writeInt(Q);
        dest.writeInt(R);
        dest.writeInt(S);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
