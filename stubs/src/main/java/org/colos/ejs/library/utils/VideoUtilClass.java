// Stand-in for org.colos.ejs.library.utils.VideoUtilClass: plain, video capture is not rebuilt.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
