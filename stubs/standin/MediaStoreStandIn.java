// Stand-in for the device's media store (authority "media"), a host part Robolectric lacks: a
// ContentProvider serving the image files of one folder (system property miku.media.dir, else
// <cache>/media) as images/media rows (_id, _data, date_added, ...) and as images/thumbnails rows
// (the thumbnail of an image is its own file), opening their files and taking inserted images.
// The tests register it (the start command does not): Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreStandIn extends ContentProvider {
    public File dir;
    private final Map<String, Long> ids = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        dir = new File(System.getProperty("miku.media.dir", new File(getContext().getCacheDir(), "media").getPath()));
        dir.mkdirs();
        return true;
    }

    // Files of the folder by id; a file seen first gets the next id (in name order).
    private synchronized Map<Long, File> files() {
        File[] list = dir.listFiles(File::isFile);
        Arrays.sort(list);
        Map<Long, File> byId = new LinkedHashMap<>();
        for (File f : list) {
            Long id = ids.get(f.getPath());
            if (id == null) ids.put(f.getPath(), id = (long) ids.size() + 1);
            byId.put(id, f);
        }
        return byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean thumbs = uri.getPath().contains("/thumbnails");
        // With a null projection, this stub returns only these six columns, where the real media
        // store returns every column of its table.
        String[] cols = projection != null ? projection : new String[]{"_id", "image_id", "_data", "date_added", "mime_type", "_display_name"};
        List<Object[]> rows = new ArrayList<>();
        List<Map.Entry<Long, File>> entries = new ArrayList<>(files().entrySet());
        // The order is always newest first by whole seconds, then by higher id, whatever order
        // sortOrder names. Only its limit and offset are read below; the real store sorts by the
        // SQL it is given.
        entries.sort((a, b) -> b.getValue().lastModified() / 1000 != a.getValue().lastModified() / 1000
                ? Long.compare(b.getValue().lastModified() / 1000, a.getValue().lastModified() / 1000) : Long.compare(b.getKey(), a.getKey()));
        // Only an id at the end of the path or the exact selection "image_id=?" filters rows. Any
        // other selection and its arguments are ignored, unlike the real store, which applies
        // them.
        String only = isItem(uri) ? uri.getLastPathSegment() : "image_id=?".equals(selection) ? args[0] : null;
        for (Map.Entry<Long, File> e : entries) {
            if (only != null && !only.equals(String.valueOf(e.getKey()))) continue;
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                switch (cols[i]) {
                    case "_id": case "image_id": row[i] = e.getKey(); break;
                    case "_data": row[i] = e.getValue().getAbsolutePath(); break;
                    case "date_added": row[i] = e.getValue().lastModified() / 1000; break;
                    // This stub reports image/jpeg for every file, and getType does too, where the
                    // real store records each file's own type.
                    case "mime_type": row[i] = "image/jpeg"; break;
                    case "_display_name": row[i] = e.getValue().getName(); break;
                }
            }
            rows.add(row);
        }
        // The app pages with "date_added desc limit N offset M" in the sort order.
        Matcher m = Pattern.compile("limit (\\d+)(?: offset (\\d+))?").matcher(sortOrder == null ? "" : sortOrder);
        int from = 0, to = rows.size();
        if (m.find()) {
            from = Math.min(rows.size(), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            to = Math.min(rows.size(), from + Integer.parseInt(m.group(1)));
        }
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Object[] row : rows.subList(from, to)) cursor.addRow(row);
        return cursor;
    }

    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are ignored and the new file is empty. The real store takes the display name
        // and type from the values.
        File f = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + ids.size() + ".jpg");
        try {
            f.createNewFile();
        } catch (IOException e) {
            return null;
        }
        files();
        return ContentUris.withAppendedId(uri, ids.get(f.getPath()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = isItem(uri) ? files().get(Long.parseLong(uri.getLastPathSegment())) : null;
        if (f == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // This stub changes nothing and reports one row for any numeric item URI, where the real
        // store writes the given values.
        return isItem(uri) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        File f = isItem(uri) ? files().get(Long.parseLong(uri.getLastPathSegment())) : null;
        return f != null && f.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
