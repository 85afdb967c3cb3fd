/*
 * Holds one download's stream and DRM license addresses, encryption details, display names and
 * identifiers.
 */
package app.download

data class DownloadInfoData(
    val assetId: String,
    val playUrl: String,
    val drmLicenseUrl: String,
    val encryptionType: String,
    val aesCookie: String,
    val videoName: String,
    val episodeName: String?,
    val posterUrl: String,
    var drmKey: String,
    var seasonId: String,
    var contentId: String
)
