/*
 * Room access to the UploadVideoInfo table keyed by userID: insert writes whole rows, the updates
 * change status and progress columns in place, and reads and deletes use the same key.
 */
package app.upload.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VideoUploadDao {

    /**
     * With REPLACE, inserting an existing userID swaps out the old row; the Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(video: VideoUploadInfo): Long

    @Query("UPDATE UploadVideoInfo SET haveCosStatus=:status WHERE userID = :id")
    suspend fun updateHaveCosStatus(id: String, status: Int)

    @Query("UPDATE UploadVideoInfo SET progress = :progress , haveCosStatus=:status WHERE userID = :id" )
    suspend fun updateProgress(id: String, progress: Int, status: Int)

    @Query("UPDATE UploadVideoInfo SET haveUploaded=:upload WHERE userID = :id")
    suspend fun updateHaveUploaded(id: String, upload: Int)

    @Query("delete from UploadVideoInfo where UploadVideoInfo.userID=:id")
    suspend fun deleteById(id: String): Int

    @Query("delete from UploadVideoInfo ")
    suspend fun deleteAll():Int

    @Query("SELECT * FROM UploadVideoInfo where UploadVideoInfo.userID=:id")
    fun findById(id: String): VideoUploadInfo

}
