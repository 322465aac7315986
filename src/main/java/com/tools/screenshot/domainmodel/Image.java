/*
 * Represents an image file as a java.io.File that also carries a favorite flag and can be passed
 * in an Android Parcel. Parceling writes the absolute path and then the flag as one byte, and the
 * Parcel constructor reads them back in the same order, so the two must stay aligned.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Image extends File implements Parcelable {

  /**
   * Boxed, but it starts at false and is only ever assigned primitives, so unboxing it in
   * isFavorite cannot throw.
   */
  private Boolean favorite = false;


  public Image(String pathname) {
    super(pathname);
  }

  public Image(String parent, String child) {
    super(parent, child);
  }

  public Image(File parent, String child) {
    super(parent, child);
  }

  public Image(File file) {
    // Only the absolute path is copied, so a relative File becomes absolute against the working
    // directory.
    this(file.getAbsolutePath());
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setIsFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  @Override public String toString() {
    return String.format("Image=[file=%s fav=%b]", this.getAbsolutePath(), this.favorite);
  }

  /* Parcelable STUFF */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getAbsolutePath());
    // Writes 1 for true and 0 for false, and reading treats only 1 as true.
    dest.writeByte((byte) (this.favorite ? 1 : 0));
  }

  protected Image(Parcel in) {
    this(in.readString());
    this.favorite = in.readByte() == 1;
  }

  /**
   * Parcelable requires this CREATOR field to rebuild Image instances from a Parcel.
   */
  public static final Creator<Image> CREATOR = new Creator<Image>() {
    @Override public Image createFromParcel(Parcel source) {
      return new Image(source);
    }

    @Override public Image[] newArray(int size) {
      return new Image[size];
    }
  };

}
