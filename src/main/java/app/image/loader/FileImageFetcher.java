/*
 * Serves a local file as an image source without suspending: the file is opened as a disk snapshot
 * on the system file system, and its MIME type is looked up from its extension.
 */
package app.image.loader;

import app.cache.CacheLocation;
import app.cache.DiskCacheSnapshot;

import app.io.FileNames;
import app.io.FilePath;
import app.io.FileSystems;
import app.io.PathUtils;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileImageFetcher implements ImageFetcher {
   public final File file;

   public FileImageFetcher(File file) {
      this.file = file;
   }

   @Override
   public final Object fetch(Continuation continuation) {
      String separator = FilePath.separator;
      DiskCacheSnapshot snapshot = new DiskCacheSnapshot(PathUtils.toPath(this.file), FileSystems.system, null, null);
      String extension = FileNames.extension(this.file);
      // The MIME type is null when MimeTypeMap does not know the extension; the source is reported
      // as coming from disk.
      return new SourceResult(snapshot, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension), CacheLocation.DISK);
   }
}
