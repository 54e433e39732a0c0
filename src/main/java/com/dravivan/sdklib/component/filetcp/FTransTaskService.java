/*
 * Lazily created singleton over FTransTaskTable that unpacks FTransTaskEntity and
 * FileTransferParam objects into the column arguments the table methods take. Rows are addressed
 * by file id together with a type, and boolean flags are stored as 1 or 0. The upload and download
 * variants of delete and query call the same table methods, so only the type argument tells those
 * rows apart.
 */
package com.dravivan.sdklib.component.filetcp;

import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.tencent.wcdb.database.SQLiteDatabase;

public class FTransTaskService {

    private FTransTaskTable fTransTaskTable;

    private FTransTaskService() {
        fTransTaskTable = FTransTaskTable.getInstance();
    }

    private static FTransTaskService instance;

    /**
     * The first call creates the instance inside a lock on the class; later calls return it
     * without locking.
     */
    public static FTransTaskService getInstance() {
        if (instance == null) {
            synchronized (FTransTaskService.class) {
                if (instance == null) {
                    instance = new FTransTaskService();
                }
                return instance;
            }
        }
        return instance;
    }

    public void saveTask(FTransTaskEntity entity) {
        // isDownloadThumbReturnSrc is stored as 1 for true and 0 for false.
        fTransTaskTable.insertOne(entity.getFileId(), entity.getIid(), entity.getFilePath(),
                entity.getFileCategory(), entity.getFileType(), entity.getTransferType(),
                entity.getTransferStatus(), (entity.isDownloadThumbReturnSrc() ? 1 : 0), entity.getProgress(), entity.getRealUploadfileId());
    }

    /**
     * Identical to deleteDownloadTask; which row is deleted depends only on fileId and type.
     */
    public void deleteUploadTask(String fileId, int type) {
        fTransTaskTable.deleteTaskByFileId(fileId, type);
    }

    public void deleteDownloadTask(String fileId, int type) {
        fTransTaskTable.deleteTaskByFileId(fileId, type);
    }

    public void delelteByFileCategory(String fileCategory){
        fTransTaskTable.delelteByFileCategory(fileCategory);
    }

    /**
     * Both updates run inside one DbTxUtils transaction: the path update is keyed by the entity's
     * file type, and updateFileType is then called with the fixed values 8 and 1 for the same file
     * id.
     */
    public void updateTaskDueToThumbRename(final FTransTaskEntity task) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                fTransTaskTable.updateFilePath(task.getFileId(), task.getFileType(), task.getFilePath());
                fTransTaskTable.updateFileType(task.getFileId(), 8, 1);
            }
        });
    }

    public void updateUploadTaskType(FTransTaskEntity entity) {
        fTransTaskTable.updateFTransTaskTypeByFileId(entity.getFileId(), entity.getFileType(), entity.getTransferType());
    }

    public void updateTaskStatus(FTransTaskEntity entity) {
        fTransTaskTable.updateTaskStatus(entity.getFileId(), entity.getFileType(), entity.getTransferStatus());
    }

    /**
     * The flag selects whether a waiting upload task or a waiting download task is looked up.
     */
    public FTransTaskEntity queryNextWaitingTask(boolean isUploadTask) {
        return fTransTaskTable.queryOneWaitingTask(isUploadTask);
    }

    public FTransTaskEntity queryUploadTask(String fileId, int type) {
        return fTransTaskTable.queryOne(fileId, type);
    }

    public FTransTaskEntity queryDownloadTask(String fileId, int type) {
        return fTransTaskTable.queryOne(fileId, type);
    }

    /**
     * The flag is stored as 1 or 0 on the row matched by file id and file type.
     */
    public void updateIsNeedThumbRename(FileTransferParam fTransPara) {
        fTransTaskTable.updateThumbRename(fTransPara.getFileId(), fTransPara.getFileType(),
                (fTransPara.isDownloadThumbReturnSrc() ? 1 : 0));
    }

    public void updateRealUploadFileId(FileTransferParam fTransPara) {
        // Persists the id that FTransTaskHandler.notify writes into the param on result 1.
        this.fTransTaskTable.updateRealUploadFileId(fTransPara.getFileId(), fTransPara.getFileType(), fTransPara.getRealUploadfileId());
    }

}
