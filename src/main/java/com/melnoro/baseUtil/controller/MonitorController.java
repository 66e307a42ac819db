/*
 * Serves a health check at /monitor/status by running a probe query through DbTestMapper,
 * answering 200 when it returns and 503 with the exception message when it throws.
 */
package com.melnoro.baseUtil.controller;

import com.melnoro.baseUtil.persist.mapper.DbTestMapper;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value="/monitor")
public class MonitorController {
	
	private static final Log log = LogFactory.getLog(MonitorController.class);
	@Resource
	private DbTestMapper dbTestMapper;
	
	@RequestMapping(value="/status")
	public String appStatus(HttpServletRequest request,HttpServletResponse response){
		int status = HttpStatus.OK.value();
		String msg  = "";
		log.info("收到状态监控请求");
		try {
			String val = dbTestMapper.dbStatusTest();
			log.info(""+val);
		} catch (Exception e) {
			log.error("应用状态发生异常",e);
			// Any exception from the probe marks the app as unavailable.
			status = HttpStatus.SERVICE_UNAVAILABLE.value();
			msg = e.getMessage();
		}finally{
			// Done in finally so the status and message are written on both paths.
			response.setStatus(status);
			try {
				response.getWriter().println(msg);
				response.getWriter().close();
			} catch (IOException e) {
				log.error("",e);
			}
			log.info(""+status);
		}
		// The response is already written and closed here, so no view name is returned.
		return null;
	}
}
