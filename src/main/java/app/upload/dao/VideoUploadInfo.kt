/*
 * Room entity for one upload record per userID, holding the upload target, its access fields,
 * progress, status flags and the local video path and URI.
 */
package app.upload.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column is a non-null type, so insert needs all fields set; the three Int columns are
 * rewritten in place by the DAO's update queries keyed on userID.
 */
@Entity(tableName = "UploadVideoInfo")
data class VideoUploadInfo(

    @PrimaryKey
    @ColumnInfo(name = "userID")
    var userID: String,
    @ColumnInfo(name = "assetId")
    var assetId : String,

    @ColumnInfo(name = "vid")
    var vid : String,

    @ColumnInfo(name = "uploadUrl")
    var uploadUrl : String,

    @ColumnInfo(name = "ak")
    var ak : String,

    @ColumnInfo(name = "sk")
    var sk : String,

    @ColumnInfo(name = "securityToken")
    var securityToken : String,

    @ColumnInfo(name = "bucket")
    var bucket : String,
    @ColumnInfo(name = "objectData")
    var objectData: String,
    @ColumnInfo(name = "endPoint")
    var endPoint : String,
    @ColumnInfo(name = "projectId")
    var projectId: String,

    @ColumnInfo(name = "progress")
    var progress : Int,

    //是否上传到COS
    @ColumnInfo(name = "haveCosStatus")
    var haveCosStatus: Int,

    @ColumnInfo(name = "haveUploaded")
    var haveUploaded: Int,

    @ColumnInfo(name = "videoPath")
    var videoPath: String,

    @ColumnInfo(name = "videoUri")
    var videoUri: String
){

}
