/*
 * Picks the workflow-engine service that starts an approval instance for a bill. getInstance uses
 * the given type, or the configured default when none is given. It then scans every Spring bean
 * that implements this interface and returns the first whose getBpmType matches, ignoring case. It
 * throws if no bean matches.
 */
package io.finer.third.api;

import com.alibaba.fastjson.JSONObject;

import io.finer.third.config.BmpiConfig;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jeecg.common.exception.JeecgBootException;
import org.jeecg.common.util.SpringContextUtils;

public interface IBpmiStartInstance {

    static IBpmiStartInstance getInstance(){
        return getInstance(null);
    }
    static IBpmiStartInstance getInstance(String bpmType){
        if(StringUtils.isEmpty(bpmType)){
            BmpiConfig config = SpringContextUtils.getBean(BmpiConfig.class);
            bpmType = config.getDefaultBpmType();
            // Only a missing value is rejected here; any other configured value goes to the bean
            // lookup below.
            if(bpmType==null){
                throw new JeecgBootException("未配置缺省的BPM类型，请联系管理员！");
            }
        }
        Map<String, IBpmiStartInstance> map = SpringContextUtils.getApplicationContext().getBeansOfType(IBpmiStartInstance.class);
        for (IBpmiStartInstance service : map.values()) {
            if(service.getBpmType().equalsIgnoreCase(bpmType)){
                return service;
            }
        }
        throw new JeecgBootException(String.format("【BPM类型：%s】未找到对应类型的服务，请联系管理员！",bpmType));

    }

    /**
     * Takes billId from the bill's "id" key and billType from its "billType" key.
     */
    default String startInstance(JSONObject bill,String callBackService) throws Exception{
        return startInstance(bill,bill.getString("id"),bill.getString("billType"),callBackService);
    }

    String startInstance(JSONObject bill,String billId, String billType, String callBackService) throws Exception;

    String getBpmType();
}
