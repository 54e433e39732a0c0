package com.elnovio.saas.trainingsdklib.service;

/**
 * 内部回调
 */
public class IInnerCallback {
}
