/*
 * Holds one downloadable video's identifiers, playback and poster URLs, encryption and DRM fields,
 * a progress percent, a state code and its episode list. It is stored through LitePal by extending
 * LitePalSupport. It is also passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order and types, because a Parcel is read back
 * strictly in sequence.
 */
package com.zalsaro.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class VideoInfo extends LitePalSupport implements Parcelable {
  /**
   * Parcel uses CREATOR to rebuild instances; createFromParcel hands the parcel to the Parcel
   * constructor, which reads the fields back.
   */
  public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
    @Override
    public VideoInfo createFromParcel(Parcel parcel) {
      return new VideoInfo(parcel);
    }

    @Override
    public VideoInfo[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null, for the Parcel framework
      // to fill.
      return new VideoInfo[size];
    }
  };

  /**
   * content ID
   */
  private String contentId;
  /**
   * asset ID
   */
  private String assetId;
  /**
   * playUrl
   */
  private String playUrl;
  /**
   * poster Url
   */
  private String posterUrl;
  private float percent;
  /**
   * id
   */
  private long id;
  /**
   * season ID
   */
  private String seasonId;
  private String drmLicenseUrl;
  private String encryptionType;
  private String drmKey;
  private String videoName;
  /**
   * episode name
   */
  private String episodeName;
  /**
   * key
   */
  private String key;
  /**
   * AES Cookie (for AES enciphered content)
   */
  private String aesCookie;

  /**
   * Starts at -2 for objects made by either plain constructor; only setState or the Parcel
   * constructor change it.
   */
  private int state = -2;

  /**
   * Starts empty, so getEpisodeDataList returns a non-null list unless setEpisodeDataList is given
   * null.
   */
  private List<EpisodeInfo> episodeDataList = new ArrayList<>();

  /**
   * Leaves strings null, percent and id at 0, state at -2 and the episode list empty.
   */
  public VideoInfo() {
  }

  /**
   * The parameter order differs from the field order, so callers pass assetId first and contentId
   * sixth; id, state and episodes are not set here.
   */
  public VideoInfo(String assetId, String playUrl, String posterUrl, float percent, String seasonId,
                   String contentId, String drmLicenseUrl, String encryptionType,
                   String drmKey, String videoName, String episodeName, String key, String aesCookie) {
    this.playUrl = playUrl;
    this.percent = percent;
    this.seasonId = seasonId;
    this.contentId = contentId;
    this.drmLicenseUrl = drmLicenseUrl;
    this.encryptionType = encryptionType;
    this.drmKey = drmKey;
    this.assetId = assetId;
    this.videoName = videoName;
    this.episodeName = episodeName;
    this.key = key;
    this.aesCookie = aesCookie;
    this.posterUrl = posterUrl;
  }

  /**
   * The reads mirror writeToParcel one for one. Swapping two readString calls silently swaps their
   * values. Moving the float, long or int reads misaligns every later value.
   */
  public VideoInfo(Parcel in) {
    assetId = in.readString();
    key = in.readString();
    posterUrl = in.readString();
    seasonId = in.readString();
    contentId = in.readString();
    drmLicenseUrl = in.readString();
    drmKey = in.readString();
    videoName = in.readString();
    episodeName = in.readString();
    playUrl = in.readString();
    aesCookie = in.readString();
    percent = in.readFloat();
    id = in.readLong();
    encryptionType = in.readString();
    state = in.readInt();
    // A fresh list is created and filled because readList adds the parcel's elements into the list
    // it is given.
    episodeDataList = new ArrayList<>();
    in.readList(episodeDataList, EpisodeInfo.class.getClassLoader());
  }

  public String getAesCookie() {
    return aesCookie;
  }

  public String getAssetId() {
    return assetId;
  }

  public String getContentId() {
    return contentId;
  }

  public String getDrmKey() {
    return drmKey;
  }

  public String getDrmLicenseUrl() {
    return drmLicenseUrl;
  }

  public String getEncryptionType() {
    return encryptionType;
  }

  /**
   * Returns the stored list itself, so a caller's changes to it change this object.
   */
  public List<EpisodeInfo> getEpisodeDataList() {
    return episodeDataList;
  }

  public String getEpisodeName() {
    return episodeName;
  }

  public long getId() {
    return id;
  }

  public String getKey() {
    return key;
  }

  public float getPercent() {
    return percent;
  }

  public String getPlayUrl() {
    return playUrl;
  }

  public String getPosterUrl() {
    return posterUrl;
  }

  public String getSeasonId() {
    return seasonId;
  }

  public int getState() {
    return state;
  }

  public String getVideoName() {
    return videoName;
  }

  public void setAesCookie(String aesCookie) {
    this.aesCookie = aesCookie;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public void setDrmKey(String drmKey) {
    this.drmKey = drmKey;
  }

  public void setDrmLicenseUrl(String drmLicenseUrl) {
    this.drmLicenseUrl = drmLicenseUrl;
  }

  public void setEncryptionType(String encryptionType) {
    this.encryptionType = encryptionType;
  }

  /**
   * Keeps the given reference rather than a copy.
   */
  public void setEpisodeDataList(List<EpisodeInfo> episodeDataList) {
    this.episodeDataList = episodeDataList;
  }

  public void setEpisodeName(String episodeName) {
    this.episodeName = episodeName;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setPercent(float percent) {
    this.percent = percent;
  }

  public void setPlayUrl(String playUrl) {
    this.playUrl = playUrl;
  }

  public void setPosterUrl(String posterUrl) {
    this.posterUrl = posterUrl;
  }

  public void setSeasonId(String seasonId) {
    this.seasonId = seasonId;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setVideoName(String videoName) {
    this.videoName = videoName;
  }

  @Override
  public int describeContents() {
    // Zero tells Parcelable that the written contents carry no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(assetId);
    parcel.writeString(key);
    parcel.writeString(posterUrl);
    parcel.writeString(seasonId);
    parcel.writeString(contentId);
    parcel.writeString(drmLicenseUrl);
    parcel.writeString(drmKey);
    parcel.writeString(videoName);
    parcel.writeString(episodeName);
    parcel.writeString(playUrl);
    parcel.writeString(aesCookie);
    parcel.writeFloat(percent);
    parcel.writeLong(id);
    parcel.writeString(encryptionType);
    parcel.writeInt(state);
    // Each element is written through Parcel's generic value writing, so the list's elements must
    // be a type Parcel can write.
    parcel.writeList(episodeDataList);
  }
}
