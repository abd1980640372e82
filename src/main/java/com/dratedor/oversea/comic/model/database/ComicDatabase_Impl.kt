/*
 * Builds and opens the SQLite database behind ComicDatabase, which holds one table, comic_history,
 * at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens that table, and forwards each lifecycle event to callbacks registered on the
 * database; the configured factory produces the resulting helper. The invalidation tracker watches
 * comic_history so observers learn of writes. clearAllTables empties the table and compacts the
 * file. createHistoryDao hands out a single lazily built DAO shared by all callers.
 */
package com.dratedor.oversea.comic.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dratedor.oversea.comic.model.database.dao.HistoryDao
import com.dratedor.oversea.comic.model.database.dao.HistoryDao_Impl
import java.util.Arrays

class ComicDatabase_Impl : ComicDatabase() {

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 2 is the schema version. The two hash strings after the delegate are compared
        // with the identity hash stored in room_master_table, which catches a schema that changed
        // without a version bump.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The primary key spans comicId and userid, so one comic can hold one history row
                // per user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comic_history` (`comicId` INTEGER NOT NULL, `comicName` TEXT, `comicCover` TEXT, `userid` TEXT, `chapterId` TEXT, `chapterName` TEXT, `chapterPosition` INTEGER, `chapterCount` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`comicId`, `userid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 records the same identity hash that is passed to RoomOpenHelper, and
                // INSERT OR REPLACE keeps a single row when the tables are created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71552274f59cc4f5303235aa07df801f')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `comic_history`")
                // The table is dropped first, then each registered callback is told about the
                // destructive migration; mCallbacks is null when none were registered.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in 0 until _callbacks.size) {
                        _callbacks[_i].onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in 0 until _callbacks.size) {
                        _callbacks[_i].onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The open database is stored and the invalidation tracker initialised before user
                // callbacks run, so a callback already sees a working database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in 0 until _callbacks.size) {
                        _callbacks[_i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Runs before any migration and removes FTS sync triggers; this schema declares
                // none, since comic_history is a plain table.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // Do nothing
            }

            // Builds the expected shape of comic_history and compares it with the live table read
            // by TableInfo.read; a false result makes opening fail with the Expected and Found
            // text.
            override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
                val _columnsComicHistory: HashMap<String, Column> = HashMap<String, Column>(9)
                // comicId is primary key position 1, userid position 2, and every other column is 0.
                // Only comicId is not-null, matching the CREATE TABLE statement.
                _columnsComicHistory.put("comicId", Column("comicId", "INTEGER", true, 1, null, 1))
                _columnsComicHistory.put("comicName", Column("comicName", "TEXT", false, 0, null, 1))
                _columnsComicHistory.put("comicCover", Column("comicCover", "TEXT", false, 0, null, 1))
                _columnsComicHistory.put("userid", Column("userid", "TEXT", false, 2, null, 1))
                _columnsComicHistory.put("chapterId", Column("chapterId", "TEXT", false, 0, null, 1))
                _columnsComicHistory.put("chapterName", Column("chapterName", "TEXT", false, 0, null, 1))
                _columnsComicHistory.put("chapterPosition", Column("chapterPosition", "INTEGER", false, 0, null, 1))
                _columnsComicHistory.put("chapterCount", Column("chapterCount", "INTEGER", false, 0, null, 1))
                _columnsComicHistory.put("updateTime", Column("updateTime", "INTEGER", false, 0, null, 1))
                // The table declares no foreign keys or indices, so both expected sets are empty.
                val _foreignKeysComicHistory: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
                val _indicesComicHistory: HashSet<Index> = HashSet<Index>(0)
                val _infoComicHistory: TableInfo = TableInfo("comic_history", _columnsComicHistory, _foreignKeysComicHistory, _indicesComicHistory)
                val _existingComicHistory: TableInfo = TableInfo.read(db, "comic_history")
                if (!_infoComicHistory.equals(_existingComicHistory)) {
                    return ValidationResult(false, "comic_history(com.dratedor.oversea.comic.model.database.entity.ComicEntity).\n" +
                            " Expected:\n" + _infoComicHistory + "\n" +
                            " Found:\n" + _existingComicHistory)
                }
                return ValidationResult(true, null)
            }
        }, "71552274f59cc4f5303235aa07df801f", "4b15bc34414122e0a3166841c1d97605")
        // The helper opens the file named by the configuration, and its callback is the
        // RoomOpenHelper, which drives create, migrate, validate and open.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Only comic_history is observed. There are no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "comic_history")
    }

    public override fun clearAllTables() {
        // Must run off the main thread. The delete sits in one transaction, so if it throws, the
        // transaction is not marked successful and the rows stay.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // DELETE empties the rows but keeps the table.
            _db.execSQL("DELETE FROM `comic_history`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full WAL checkpoint writes pending pages into the main file before VACUUM rebuilds
            // it; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside a transaction, so it follows endTransaction. It runs
                // only when no outer transaction is still open.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps the DAO interface to the converter classes that HistoryDao_Impl reports needing, so
     * required converters can be checked against those supplied to the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list: the schema defines no automatic migrations, and
     * getRequiredAutoMigrationSpecs likewise returns an empty set.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    /**
     * Double-checked locking: the volatile field is read without a lock, and only when it is null
     * is the instance built under the database's monitor, so every caller gets the same
     * HistoryDao_Impl.
     */
    public override fun createHistoryDao(): HistoryDao {
        if (_historyDao != null) {
            return _historyDao!!
        } else {
            synchronized(this, {
                if (_historyDao == null) {
                    _historyDao = HistoryDao_Impl(this)
                }
            })
        }
        return _historyDao!!
    }

    @Volatile
    private var _historyDao: HistoryDao? = null
}
