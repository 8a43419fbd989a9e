/*
 * Checks the arguments of a workflow-end callback before an implementing bean handles it: billId
 * must be non-null, endType must be "finish" or "terminate", and a "finish" also needs resultType
 * "agree" or "refuse".
 */
package io.finer.third.api;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IBpmiCallbackBill {
    /**
     * NESTED runs inside a savepoint of any existing transaction, and rollbackFor also covers
     * checked exceptions.
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.NESTED)
    default void bpmInstanceEnd(String billId, String approver, String endType, String resultType, String remark) throws Exception {
        if(billId==null){
            throw new RuntimeException("billId参数不合法！");
        }
        if(endType==null||endType.isEmpty()||(!endType.equals("finish")&&!endType.equals("terminate"))){
            throw new RuntimeException("endType参数不合法！");
        }
        // A "terminate" end skips this check, so its resultType may be null.
        if (endType.equals("finish")){
            if(resultType==null||resultType.isEmpty()||(!resultType.equals("agree")&&!resultType.equals("refuse"))){
                throw new RuntimeException("resultType参数不合法！");
            }
        }
    }
}
