/*
 * Keeps one process-wide set of file names behind a lazily created singleton; setFileNames swaps
 * in the caller's set by reference, while null empties the current set.
 */
package com.google.android.vending.expansion.downloader;

import java.util.HashSet;

public class FileNamesHolder {

  private static FileNamesHolder s_self = null;

  private FileNamesHolder() {}

  public static synchronized FileNamesHolder instance() {
    if (s_self == null) {
      s_self = new FileNamesHolder();
    }
    return s_self;
  }

  public void setFileNames(HashSet<String> fileNames) {
    if (fileNames == null) {
      m_fileNames.clear();
    }
    else {
      m_fileNames = fileNames;
    }
  }

  public HashSet<String> getFileNames() {
    return m_fileNames;
  }

  private HashSet<String> m_fileNames = new HashSet<>();

}
