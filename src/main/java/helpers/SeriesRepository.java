/*
 * Wraps one Realm instance for every read and write of playlist content. replaceAll reloads a
 * whole table synchronously. inCategory and sorted build the filtered, ordered results that the
 * get methods return. The mark setters change one flag on every row with a given name in an
 * asynchronous transaction and call back on success. getInstance reaches the instance built by
 * AppInitializer, so all callers share db. Queries name Realm fields as strings, so renaming a
 * model field breaks them only at run time.
 */
package helpers;

import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.SeriesModel;

import java.util.HashSet;
import java.util.List;

import app.startup.AppInitializer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The content of the selected playlist (channels, movies, series) in the database, with the
 * user's marks on it. Writes run as transactions and report through their OnSuccess callback.
 */
public final class SeriesRepository {
    /**
     * Public so that listeners can run their own queries, as LiveChannelCallback does when it
     * looks a channel up by name. A Realm instance is bound to the thread that opened it, so calls
     * must come from that thread.
     */
    public final Realm db;

    public SeriesRepository(Realm db) {
        this.db = db;
    }

    /** The one repository, which AppInitializer created at the app's start (RepositoryComponent). */
    public static SeriesRepository getInstance() {
        return AppInitializer.getInstance(LTVApp.getInstance()).initializeComponent(RepositoryComponent.class, new HashSet<>());
    }

    /** Replaces the stored content of one kind by what the provider sent. */
    public void replaceAll(Class<? extends RealmObject> type, List<? extends RealmObject> items) {
        // Synchronous: delete and insert commit together, so other readers never see the table
        // empty. If insert throws, for example on a duplicate primary key, Realm cancels the
        // transaction and the old rows stay.
        db.executeTransaction(realm -> {
            realm.delete(type);
            realm.insert(items);
        });
    }

    /**
     * Items of a category: the app's own ids pick by mark (all, favourites, resume, locked,
     * catch-up), others by the provider's category id, or for M3U lists by the group name.
     */
    <E extends RealmObject> RealmQuery<E> inCategory(Class<E> type, CategoryModel category, String query, boolean m3u) {
        // The app's own marker ids choose a flag filter; all_id adds none. Any other id is treated
        // as a provider category.
        RealmQuery<E> where = db.where(type);
        switch (category.getId()) {
            case "all_id":
                break;
            case "fav_id":
                where.equalTo("is_favorite", true);
                break;
            case "resume_id":
                where.equalTo(type == EPGChannel.class ? "is_recent" : "is_resume", true);
                break;
            case "lock_id":
                where.equalTo("is_locked", true);
                break;
            case "catchup_id":
                where.equalTo("tv_archive", 1);
                break;
            default:
                // For M3U lists, the category's name is matched against category_name; otherwise
                // its id is matched against category_id.
                if (m3u) {
                    where.equalTo("category_name", category.getName());
                } else {
                    where.equalTo("category_id", category.getId());
                }
        }
        // A case-insensitive substring match on name, added after the category filter so that both
        // must hold. For example, query "hd" keeps "Sport HD" and "hdtv".
        return where.contains("name", query, Case.INSENSITIVE);
    }

    /** Order codes as DeviceHelper.getSortOptions lists them: number, added, A-Z, Z-A, rating. */
    <E extends RealmObject> RealmResults<E> sorted(RealmQuery<E> query, int order) {
        // name appears twice because A-Z and Z-A sort the same field in opposite directions. Only
        // orders 0 and 2 ascend, so added and rating list the highest values first. For example,
        // order 3 sorts name descending. An order outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        String[] fields = {"num", "added", "name", "name", "rating"};
        return query.sort(fields[order], order == 0 || order == 2 ? Sort.ASCENDING : Sort.DESCENDING).findAll();
    }

    public RealmResults<MovieModel> getMovies(CategoryModel category, String query, boolean m3u, int order) {
        // The three get methods differ only in the model class. The returned RealmResults are
        // live, so later writes show up in lists that hold them.
        return sorted(inCategory(MovieModel.class, category, query, m3u), order);
    }

    public RealmResults<SeriesModel> getSeries(CategoryModel category, String query, boolean m3u, int order) {
        return sorted(inCategory(SeriesModel.class, category, query, m3u), order);
    }

    public RealmResults<EPGChannel> getChannels(CategoryModel category, String query, boolean m3u, int order) {
        return sorted(inCategory(EPGChannel.class, category, query, m3u), order);
    }

    public RealmResults<EPGChannel> getChannelsByNames(List<String> names, String query) {
        // Keeps channels whose name is in the list and also contains query. No sort is applied, so
        // the stored table order stands, and a name listed twice adds nothing.
        return db.where(EPGChannel.class).in("name", names.toArray(new String[0])).contains("name", query, Case.INSENSITIVE).findAll();
    }

    public void setLocked(String movieName, boolean locked, Realm.Transaction.OnSuccess callback) {
        // The lambda runs on a background Realm, so it queries again by name instead of using
        // objects from db. Every row with that name changes, and the callback runs only if the
        // commit succeeds. The setters below all follow this pattern.
        db.executeTransactionAsync(realm -> {
            for (MovieModel movie : realm.where(MovieModel.class).equalTo("name", movieName).findAll()) {
                movie.setIs_locked(locked);
            }
        }, callback);
    }

    public void updateFavorite(String seriesName, boolean favorite, Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (SeriesModel series : realm.where(SeriesModel.class).equalTo("name", seriesName).findAll()) {
                series.setIs_favorite(favorite);
            }
        }, callback);
    }

    public void setChannelLocked(String channelName, boolean locked, Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("name", channelName).findAll()) {
                channel.setIs_locked(locked);
            }
        }, callback);
    }

    public void setChannelFavorite(String channelName, boolean favorite, Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("name", channelName).findAll()) {
                // is_favorite is the flag the fav_id category filters on, so this adds the channel
                // to that category or removes it.
                channel.setIs_favorite(favorite);
            }
        }, callback);
    }

    public void addToRecent(String channelName, boolean recent, Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("name", channelName).findAll()) {
                // is_recent is the field the resume category reads for channels, so this adds the
                // channel to that category or removes it.
                channel.setIs_recent(recent);
            }
        }, callback);
    }

    public void updateMovieResume(String movieName, String tmdbId, boolean resume, long position, int progress,
                                  Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (MovieModel movie : realm.where(MovieModel.class).equalTo("name", movieName).findAll()) {
                movie.setResume(resume, position, progress);
            }
        }, callback);
    }

    public void updateSeriesResume(String seriesName, boolean resume, int season, int episode, Realm.Transaction.OnSuccess callback) {
        db.executeTransactionAsync(realm -> {
            for (SeriesModel series : realm.where(SeriesModel.class).equalTo("name", seriesName).findAll()) {
                // A series stores where to continue as season and episode numbers, while a movie
                // stores a position and a progress.
                series.setResume(resume, season, episode);
            }
        }, callback);
    }
}
