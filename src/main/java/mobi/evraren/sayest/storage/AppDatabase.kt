/*
 * Room database with one LetterScore table at schema version 1, reached through scoreDao().
 */
package mobi.evraren.sayest.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.evraren.sayest.domain.entities.score.LetterScore

@Database(entities = arrayOf(LetterScore::class), version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun scoreDao(): LetterScoreDao
}
