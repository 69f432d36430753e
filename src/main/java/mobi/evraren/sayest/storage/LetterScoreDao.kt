/*
 * Room queries that read, insert and remove LetterScore rows in empty_score_table; Room generates
 * the implementation returned by AppDatabase.scoreDao().
 */
package mobi.evraren.sayest.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import mobi.evraren.sayest.domain.entities.score.LetterScore

@Dao
interface LetterScoreDao {
    @get:Query("SELECT * FROM empty_score_table")
    val all: List<LetterScore>

    /**
     * With a single bound value, IN matches rows whose parent_score_id equals parentId.
     */
    @Query("SELECT * FROM empty_score_table WHERE parent_score_id IN (:parentId)")
    fun findByParentId(parentId: String): List<LetterScore>

    /**
     * LIKE treats any % or _ in id as a wildcard; returns null when no row matches.
     */
    @Query("SELECT * FROM empty_score_table WHERE id LIKE :id")
    fun findById(id: String): LetterScore?

    @Insert
    fun insertAll(vararg letterScore: LetterScore)

    @Delete
    fun delete(letterScore: LetterScore)

    @Query("DELETE FROM empty_score_table")
    fun deleteAll()
}
