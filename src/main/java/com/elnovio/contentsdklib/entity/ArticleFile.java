package com.elnovio.contentsdklib.entity;

import com.elnovio.saas.announcementlib.entities.AnnouncementFile;

/**
 * One content entry of an article: a text (wordContent) or a file (fileId) of fileType, with its
 * size for pictures and its thumbnail for videos. The same entry as an announcement's.
 */
public class ArticleFile extends AnnouncementFile {
}
