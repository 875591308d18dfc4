/*
 * Decodes the server's task-related messages and builds the client's outgoing task requests.
 * readStream reads a leading type byte, picks one branch, and reads that message's fields in a
 * fixed order into small nested record classes. It then turns them into Task, PackageObject or
 * FundObject instances, or writes them into shared state held by ResourceQueueManager, Param,
 * ManageWindow and static fields of several window classes. Afterwards it refreshes or opens
 * windows looked up by numeric ID. Each sendReplyPacket_ method gets a stream from
 * NetManager.getDOS for the task group and a subtype, writes its arguments in order, then calls
 * addPacket. The class itself is a lazily created singleton.
 */
package com.torvanex.game.net;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.object.FundObject;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.object.RandomEvent;
import com.torvanex.game.object.Task;
import com.torvanex.game.object.role.Building;
import com.torvanex.game.tool.Common;
import com.torvanex.game.tool.CountdownTimer;
import com.torvanex.game.tool.DebugLog;
import com.torvanex.game.ui.custom.ActiveWindow;
import com.torvanex.game.ui.custom.ActivityHallWindow;
import com.torvanex.game.ui.custom.ExerciseWindows;
import com.torvanex.game.ui.custom.GrowthFundWindow;
import com.torvanex.game.ui.custom.GuideDialog;
import com.torvanex.game.ui.custom.RandomEventWindow;
import com.torvanex.game.ui.custom.RechargeActiveWindows;
import com.torvanex.game.ui.custom.TaskFinishWindow;
import com.torvanex.game.ui.custom.TaskUIWindow;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NetTask implements MessageInterface {

	/**
	 * The single shared instance, created on the first getInstance call and returned by every
	 * later one.
	 */
	private static NetTask netTask;

	public static NetTask getInstance() {
		if (netTask == null) {
			netTask = new NetTask();
		}
		return netTask;
	}

	/**
	 * Dispatches on the first byte, then reads that message's body in the exact order and width
	 * the sender wrote it: readInt takes four big-endian bytes and readUTF takes a two-byte length
	 * followed by modified UTF-8. Reading one field out of order shifts every later field, and a
	 * string length read from int bytes usually ends in an EOFException. A type byte that matches
	 * no branch consumes nothing more and changes no state.
	 */
	@Override
	public void readStream(DataInputStream dis) {
		// Any exception in any branch (a truncated body, a failed window cast, a null shared list)
		// lands in the catch at the bottom. The rest of that message is then skipped, but changes
		// already made earlier in the branch stay in place.
		try {
			byte typeID = dis.readByte();
			DebugLog.INFO.println("NetTask Message ID = " + typeID
					+ "  SystemTime = " + System.currentTimeMillis());
			// Can-accept list: a result byte, a record count, then one fixed-layout record per
			// task.
			if (typeID == MessageDos.CSPT_TASK_CAN_ACCEPT_TASKS_LIST) {
				// The records below are always read, whatever this value is. Only a value of 0
				// lets them be turned into tasks; any other value discards them once they have
				// been read.
				byte retVal = dis.readByte();
				List<UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST> taskList = new ArrayList<UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST>();
				// With a count of 0, or a negative count, the loop does not run, and a zero result
				// then adds nothing to the task dictionary.
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST CAN_ACCEPT_TASKS_LIST = new UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST();
					CAN_ACCEPT_TASKS_LIST.id = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.taskName = dis.readUTF();
					CAN_ACCEPT_TASKS_LIST.taskType = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.taskTypeIndex = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.acceptNeedLevel = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.beforeTaskId = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.taskCompleteAllCount = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.taskCompleteCurrentCount = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewardcoin = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewardExp = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemID = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemicon = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemName = dis.readUTF();
					CAN_ACCEPT_TASKS_LIST.rewarditemtype = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemlevel = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemtrait = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemnum = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditematk = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemdef = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemhp = dis.readInt();
					
					// The two fight bonuses sit between hp and the item description on the wire.
					// Moving either read changes how every later field in the record is decoded.
					CAN_ACCEPT_TASKS_LIST.rewarditemfightAtk = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.rewarditemfightDef = dis.readInt();
					
					CAN_ACCEPT_TASKS_LIST.rewarditemDesc = dis.readUTF();
					CAN_ACCEPT_TASKS_LIST.describe = dis.readUTF();
					CAN_ACCEPT_TASKS_LIST.taskIcon = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.taskNameIconId = dis.readInt();
					
					// Star is read here so that the quick-entry fields after it line up, even
					// though the conversion below never passes it to the Task.
					CAN_ACCEPT_TASKS_LIST.star = dis.readInt();
					
					CAN_ACCEPT_TASKS_LIST.isQuickIn = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.quickInType = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.quickInID = dis.readInt();
					CAN_ACCEPT_TASKS_LIST.quickInPageID = dis.readInt();
					
					CAN_ACCEPT_TASKS_LIST.talk = dis.readUTF();
					CAN_ACCEPT_TASKS_LIST.taskTypeName = dis.readUTF();
					taskList.add(CAN_ACCEPT_TASKS_LIST);
				}
				// Each stored record becomes a new Task handed to
				// ResourceQueueManager.addTaskDictionary, in the order the records arrived.
				if (retVal == 0) {
					int roop = taskList.size();
					for (int i = 0; i < roop; i++) {
						UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST CAN_ACCEPT_TASKS_LIST = taskList.get(i);
						Task _task = new Task();
						_task.setId(CAN_ACCEPT_TASKS_LIST.id);
						_task.setTaskName(CAN_ACCEPT_TASKS_LIST.taskName);
						
						// The type name string goes to setTaskTypeString, while the numeric
						// taskType and its index go to setTaskType and setTaskOrder below.
						_task.setTaskTypeString(CAN_ACCEPT_TASKS_LIST.taskTypeName);
						
						_task.setTaskType(CAN_ACCEPT_TASKS_LIST.taskType);
						_task.setTaskOrder(CAN_ACCEPT_TASKS_LIST.taskTypeIndex);
						_task.setAcceptNeedLevel(CAN_ACCEPT_TASKS_LIST.acceptNeedLevel);
						_task.setBeforeTaskId(CAN_ACCEPT_TASKS_LIST.beforeTaskId);
						_task.setTaskCompleteAllCount(CAN_ACCEPT_TASKS_LIST.taskCompleteAllCount);
						_task.setTaskCompleteCurrentCount(CAN_ACCEPT_TASKS_LIST.taskCompleteCurrentCount);
						_task.setRewardcoin(CAN_ACCEPT_TASKS_LIST.rewardcoin);
						// A reward item is attached only for a positive item ID. For example, a
						// record with rewarditemID 0 still had its item fields read, but its Task
						// gets no PackageObject.
						if (CAN_ACCEPT_TASKS_LIST.rewarditemID > 0) {
							PackageObject po = new PackageObject();
							po.setItemname(CAN_ACCEPT_TASKS_LIST.rewarditemName);
							// The wire's item type is stored as the PackageObject's body part, and
							// the item level is stored as its need level.
							po.setBodypart(CAN_ACCEPT_TASKS_LIST.rewarditemtype);
							po.setNeedLevel(CAN_ACCEPT_TASKS_LIST.rewarditemlevel);
							po.setDescription(CAN_ACCEPT_TASKS_LIST.rewarditemDesc);
							po.setAtk(CAN_ACCEPT_TASKS_LIST.rewarditematk);
							po.setDef(CAN_ACCEPT_TASKS_LIST.rewarditemdef);
							po.setHp(CAN_ACCEPT_TASKS_LIST.rewarditemhp);
							po.setIcon(CAN_ACCEPT_TASKS_LIST.rewarditemicon);
							po.setItemid(CAN_ACCEPT_TASKS_LIST.rewarditemID);
							po.setAtkAdd(CAN_ACCEPT_TASKS_LIST.rewarditemfightAtk);
							po.setDefAdd(CAN_ACCEPT_TASKS_LIST.rewarditemfightDef);
							
							po.setTrait(CAN_ACCEPT_TASKS_LIST.rewarditemtrait);
							po.setCount(CAN_ACCEPT_TASKS_LIST.rewarditemnum);
							_task.addRewardItem(po);
						}
						_task.setRewardExp(CAN_ACCEPT_TASKS_LIST.rewardExp);
						_task.setDescribe(CAN_ACCEPT_TASKS_LIST.describe);
						_task.setIcon(CAN_ACCEPT_TASKS_LIST.taskIcon);
						
						// taskNameIconId becomes the Task's title icon, separate from the taskIcon
						// set just above.
						_task.setTitleIcon(CAN_ACCEPT_TASKS_LIST.taskNameIconId);
						
						_task.setIsQuickIn(CAN_ACCEPT_TASKS_LIST.isQuickIn);
						_task.setQuickInType(CAN_ACCEPT_TASKS_LIST.quickInType);
						_task.setQuickInID(CAN_ACCEPT_TASKS_LIST.quickInID);
						_task.setQuickPageID(CAN_ACCEPT_TASKS_LIST.quickInPageID);
						
						_task.setTalk(CAN_ACCEPT_TASKS_LIST.talk);
						
						ResourceQueueManager.getInstance().addTaskDictionary(_task);
					}
				}
			} else if (typeID == MessageDos.CSPT_TASK_TASK_INFO) {

				// Task-info reply: the same result byte, count and record layout as the can-accept
				// list, read and converted the same way. A change to the record format must
				// therefore be made in both loops, and in the finished-task loop too.
				byte retVal = dis.readByte();
				List<UST_TASKLIST_TASK_TASK_INFO> taskList = new ArrayList<UST_TASKLIST_TASK_TASK_INFO>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_TASK_INFO TASK_INFO = new UST_TASKLIST_TASK_TASK_INFO();
					TASK_INFO.id = dis.readInt();
					TASK_INFO.taskName = dis.readUTF();
					TASK_INFO.taskType = dis.readInt();
					TASK_INFO.taskTypeIndex = dis.readInt();
					TASK_INFO.acceptNeedLevel = dis.readInt();
					TASK_INFO.beforeTaskId = dis.readInt();
					TASK_INFO.taskCompleteAllCount = dis.readInt();
					TASK_INFO.taskCompleteCurrentCount = dis.readInt();
					TASK_INFO.rewardcoin = dis.readInt();
					TASK_INFO.rewardExp = dis.readInt();
					TASK_INFO.rewarditemID = dis.readInt();
					TASK_INFO.rewarditemicon = dis.readInt();
					TASK_INFO.rewarditemName = dis.readUTF();
					TASK_INFO.rewarditemtype = dis.readInt();
					TASK_INFO.rewarditemlevel = dis.readInt();
					TASK_INFO.rewarditemtrait = dis.readInt();
					TASK_INFO.rewarditemnum = dis.readInt();
					TASK_INFO.rewarditematk = dis.readInt();
					TASK_INFO.rewarditemdef = dis.readInt();
					TASK_INFO.rewarditemhp = dis.readInt();
					
					TASK_INFO.rewarditemfightAtk = dis.readInt();
					TASK_INFO.rewarditemfightDef = dis.readInt();
					
					TASK_INFO.rewarditemDesc = dis.readUTF();
					TASK_INFO.describe = dis.readUTF();
					TASK_INFO.taskIcon = dis.readInt();
					TASK_INFO.taskNameIconId = dis.readInt();
					
					TASK_INFO.star = dis.readInt();  
					
					TASK_INFO.isQuickIn = dis.readInt();
					TASK_INFO.quickInType = dis.readInt();
					TASK_INFO.quickInID = dis.readInt();
					TASK_INFO.quickInPageID = dis.readInt();
					
					TASK_INFO.talk = dis.readUTF();
					TASK_INFO.taskTypeName = dis.readUTF();
					
					taskList.add(TASK_INFO);
				}

				if (retVal == 0) {
					int roop = taskList.size();
					for (int i = 0; i < roop; i++) {
						// The local keeps the can-accept name but holds a TASK_INFO record; only
						// the field names are used, so the two types convert identically.
						UST_TASKLIST_TASK_TASK_INFO CAN_ACCEPT_TASKS_LIST = taskList
								.get(i);
						Task _task = new Task();
						_task.setId(CAN_ACCEPT_TASKS_LIST.id);
						_task.setTaskName(CAN_ACCEPT_TASKS_LIST.taskName);
						
						_task.setTaskTypeString(CAN_ACCEPT_TASKS_LIST.taskTypeName);
						
						_task.setTaskType(CAN_ACCEPT_TASKS_LIST.taskType);
						_task.setTaskOrder(CAN_ACCEPT_TASKS_LIST.taskTypeIndex);
						_task.setAcceptNeedLevel(CAN_ACCEPT_TASKS_LIST.acceptNeedLevel);
						_task.setBeforeTaskId(CAN_ACCEPT_TASKS_LIST.beforeTaskId);
						_task
								.setTaskCompleteAllCount(CAN_ACCEPT_TASKS_LIST.taskCompleteAllCount);
						_task
								.setTaskCompleteCurrentCount(CAN_ACCEPT_TASKS_LIST.taskCompleteCurrentCount);
						_task.setRewardcoin(CAN_ACCEPT_TASKS_LIST.rewardcoin);
						if (CAN_ACCEPT_TASKS_LIST.rewarditemID > 0) {
							PackageObject po = new PackageObject();
							po.setItemname(CAN_ACCEPT_TASKS_LIST.rewarditemName);
							po.setBodypart(CAN_ACCEPT_TASKS_LIST.rewarditemtype);
							po
									.setNeedLevel(CAN_ACCEPT_TASKS_LIST.rewarditemlevel);
							po
									.setDescription(CAN_ACCEPT_TASKS_LIST.rewarditemDesc);
							po.setAtk(CAN_ACCEPT_TASKS_LIST.rewarditematk);
							po.setDef(CAN_ACCEPT_TASKS_LIST.rewarditemdef);
							po.setHp(CAN_ACCEPT_TASKS_LIST.rewarditemhp);
							po.setItemid(CAN_ACCEPT_TASKS_LIST.rewarditemID);
							po.setIcon(CAN_ACCEPT_TASKS_LIST.rewarditemicon);
							
							po.setAtkAdd(CAN_ACCEPT_TASKS_LIST.rewarditemfightAtk);
							po.setDefAdd(CAN_ACCEPT_TASKS_LIST.rewarditemfightDef);
							
							po.setTrait(CAN_ACCEPT_TASKS_LIST.rewarditemtrait);
							po.setCount(CAN_ACCEPT_TASKS_LIST.rewarditemnum);
							_task.addRewardItem(po);
						}
						_task.setRewardExp(CAN_ACCEPT_TASKS_LIST.rewardExp);
						_task.setDescribe(CAN_ACCEPT_TASKS_LIST.describe);
						_task.setIcon(CAN_ACCEPT_TASKS_LIST.taskIcon);
						
						_task.setTitleIcon(CAN_ACCEPT_TASKS_LIST.taskNameIconId);
						
						_task.setIsQuickIn(CAN_ACCEPT_TASKS_LIST.isQuickIn);
						_task.setQuickInType(CAN_ACCEPT_TASKS_LIST.quickInType);
						_task.setQuickInID(CAN_ACCEPT_TASKS_LIST.quickInID);
						_task.setQuickPageID(CAN_ACCEPT_TASKS_LIST.quickInPageID);
						
						_task.setTalk(CAN_ACCEPT_TASKS_LIST.talk);
						
						ResourceQueueManager.getInstance().addTaskDictionary(
								_task);
					}
				}
			} else if (typeID == MessageDos.CSPT_TASK_TASK_FINISHED) {
				// Finished-task reply: a result byte, the ID of the finished task, then a list of
				// follow-up task records in the common task layout.
				byte retVal = dis.readByte();
				int id = dis.readInt();
				
				List<UST_TASKLIST_TASK_TASK_FINISHED> taskList = new ArrayList<UST_TASKLIST_TASK_TASK_FINISHED>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_TASK_FINISHED TASK_FINISHED = new UST_TASKLIST_TASK_TASK_FINISHED();
					TASK_FINISHED.id = dis.readInt();
					TASK_FINISHED.taskName = dis.readUTF();
					TASK_FINISHED.taskType = dis.readInt();
					TASK_FINISHED.taskTypeIndex = dis.readInt();
					TASK_FINISHED.acceptNeedLevel = dis.readInt();
					TASK_FINISHED.beforeTaskId = dis.readInt();
					TASK_FINISHED.taskCompleteAllCount = dis.readInt();
					TASK_FINISHED.taskCompleteCurrentCount = dis.readInt();
					TASK_FINISHED.rewardcoin = dis.readInt();
					TASK_FINISHED.rewardExp = dis.readInt();
					TASK_FINISHED.rewarditemID = dis.readInt();
					TASK_FINISHED.rewarditemicon = dis.readInt();
					TASK_FINISHED.rewarditemName = dis.readUTF();
					TASK_FINISHED.rewarditemtype = dis.readInt();
					TASK_FINISHED.rewarditemlevel = dis.readInt();
					TASK_FINISHED.rewarditemtrait = dis.readInt();
					TASK_FINISHED.rewarditemnum = dis.readInt();
					TASK_FINISHED.rewarditematk = dis.readInt();
					TASK_FINISHED.rewarditemdef = dis.readInt();
					TASK_FINISHED.rewarditemhp = dis.readInt();
					
					TASK_FINISHED.rewarditemfightAtk = dis.readInt();
					TASK_FINISHED.rewarditemfightDef = dis.readInt();
					
					TASK_FINISHED.rewarditemDesc = dis.readUTF();
					
					TASK_FINISHED.describe = dis.readUTF();
					TASK_FINISHED.taskIcon = dis.readInt();
					
					TASK_FINISHED.taskNameIconId = dis.readInt();
					
					TASK_FINISHED.star = dis.readInt();
					
					TASK_FINISHED.isQuickIn = dis.readInt();
					TASK_FINISHED.quickInType = dis.readInt();
					TASK_FINISHED.quickInID = dis.readInt();
					TASK_FINISHED.quickInPageID = dis.readInt();
					
					TASK_FINISHED.talk = dis.readUTF();
					
					TASK_FINISHED.taskTypeName = dis.readUTF();
					
					taskList.add(TASK_FINISHED);
				}
				// The finished task is looked up before the follow-up list is added. Any removal
				// below therefore happens before the new records reach the dictionary.
				Task task = ResourceQueueManager.getInstance().getTaskInformationByID(id);
				// Three outcomes. A zero result with a known task either queues the task or shows
				// it. A zero result with an unknown ID does nothing. A non-zero result removes the
				// ID from both stores and shows nothing.
				if(retVal == 0){
					if (task != null) {
						// while one of these windows is open the finish popup is queued instead of shown
						if(Windows.getInstance().isContains(60)
								||Windows.getInstance().isContains(92)
								||Windows.getInstance().isContains(18)
								||Windows.getInstance().isContains(187)
								||Windows.getInstance().isContains(105)
								||Windows.getInstance().isContains(2)){
							// On this path the task stays in the dictionary and the everyday
							// store, because neither delTask nor delEverydayTask is called here.
							Param.taskFinishedList.add(task);
						}
						else {
							// The popup is built with window ID 18, which is also one of the IDs
							// checked above. While this popup is open, a second finish message is
							// queued in Param.taskFinishedList instead of opening another popup.
							TaskFinishWindow taskUi = new TaskFinishWindow(18, task);
							Windows.getInstance().addWindows(taskUi);
							ManageWindow.getManageWindow().setCurrentFrame(taskUi);
							// The task is removed from the regular store and from the everyday
							// store, since this ID may appear in either one.
							ResourceQueueManager.getInstance().delTask(id);
							ResourceQueueManager.getInstance().delEverydayTask(id);
						}
					}
				}
				else{
					ResourceQueueManager.getInstance().delTask(id);
					ResourceQueueManager.getInstance().delEverydayTask(id);
				}

				// The follow-up records are converted whatever the result byte was, unlike the two
				// list messages above, which apply records only on a zero result.
				int roop = taskList.size();
				for (int i = 0; i < roop; i++) {
					UST_TASKLIST_TASK_TASK_FINISHED _MyTASK_FINISHED = taskList.get(i);
					Task _task = new Task();
					_task.setId(_MyTASK_FINISHED.id);
					_task.setTaskName(_MyTASK_FINISHED.taskName);
					
					_task.setTaskTypeString(_MyTASK_FINISHED.taskTypeName);
					
					_task.setTaskType(_MyTASK_FINISHED.taskType);
					_task.setTaskOrder(_MyTASK_FINISHED.taskTypeIndex);
					_task
							.setAcceptNeedLevel(_MyTASK_FINISHED.acceptNeedLevel);
					_task.setBeforeTaskId(_MyTASK_FINISHED.beforeTaskId);
					_task
							.setTaskCompleteAllCount(_MyTASK_FINISHED.taskCompleteAllCount);
					_task
							.setTaskCompleteCurrentCount(_MyTASK_FINISHED.taskCompleteCurrentCount);
					_task.setRewardcoin(_MyTASK_FINISHED.rewardcoin);
					// As in the list branches, a reward item is attached only when its ID is above
					// zero.
					if (_MyTASK_FINISHED.rewarditemID > 0) {
						PackageObject po = new PackageObject();
						po.setItemname(_MyTASK_FINISHED.rewarditemName);
						po.setBodypart(_MyTASK_FINISHED.rewarditemtype);
						po.setNeedLevel(_MyTASK_FINISHED.rewarditemlevel);
						po.setDescription(_MyTASK_FINISHED.rewarditemDesc);
						po.setAtk(_MyTASK_FINISHED.rewarditematk);
						po.setDef(_MyTASK_FINISHED.rewarditemdef);
						po.setHp(_MyTASK_FINISHED.rewarditemhp);
						po.setItemid(_MyTASK_FINISHED.rewarditemID);
						po.setIcon(_MyTASK_FINISHED.rewarditemicon);
						
						po.setAtkAdd(_MyTASK_FINISHED.rewarditemfightAtk);
						po.setDefAdd(_MyTASK_FINISHED.rewarditemfightDef);
						po.setTrait(_MyTASK_FINISHED.rewarditemtrait);
						po.setCount(_MyTASK_FINISHED.rewarditemnum);
						_task.addRewardItem(po);
					
					}
					_task.setRewardExp(_MyTASK_FINISHED.rewardExp);
					_task.setDescribe(_MyTASK_FINISHED.describe);
					_task.setIcon(_MyTASK_FINISHED.taskIcon);
					_task.setTitleIcon(_MyTASK_FINISHED.taskNameIconId);
					
					_task.setIsQuickIn(_MyTASK_FINISHED.isQuickIn);
					_task.setQuickInType(_MyTASK_FINISHED.quickInType);
					_task.setQuickInID(_MyTASK_FINISHED.quickInID);
					_task.setQuickPageID(_MyTASK_FINISHED.quickInPageID);
					
					_task.setTalk(_MyTASK_FINISHED.talk);
					
					ResourceQueueManager.getInstance().addTaskDictionary(_task);
				}
				
			} else if (typeID == MessageDos.CSPT_TASK_CHANGE_TASK_STATUS) {
				// The status-change reply's result byte and int are read and discarded, and no
				// state changes.
				dis.readByte();
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_CAN_ACCEPT_DAY_TASKS_LIST) {
				dis.readByte();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				List<UST_TASKLIST_TASK_CAN_ACCEPT_DAY_TASKS_LIST> taskList = new ArrayList<UST_TASKLIST_TASK_CAN_ACCEPT_DAY_TASKS_LIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_CAN_ACCEPT_DAY_TASKS_LIST CAN_ACCEPT_DAY_TASKS_LIST = new UST_TASKLIST_TASK_CAN_ACCEPT_DAY_TASKS_LIST();
					CAN_ACCEPT_DAY_TASKS_LIST.id = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskName = dis.readUTF();
					CAN_ACCEPT_DAY_TASKS_LIST.taskType = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskTypeIndex = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.acceptNeedLevel = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.beforeTaskId = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskCompleteAllCount = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskCompleteCurrentCount = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.rewardcoin = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.rewardExp = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.rewardcash = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.describe = dis.readUTF();
					CAN_ACCEPT_DAY_TASKS_LIST.taskIcon = dis.readInt();

					CAN_ACCEPT_DAY_TASKS_LIST.taskNameIconId = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskHeart = dis.readInt();
					CAN_ACCEPT_DAY_TASKS_LIST.taskStatus = dis.readInt();

					taskList.add(CAN_ACCEPT_DAY_TASKS_LIST);
				}
			} else if (typeID == MessageDos.CSPT_TASK_DAY_TASK_FINISHED) {
				// Day-task finish: a result byte and a task ID. On a zero result the task is
				// looked up only in the everyday store. The popup opens at once with no check of
				// open windows, and the task is not removed from any store.
				byte retVal = dis.readByte();
				int id = dis.readInt();
				if (retVal == 0) {
					Task task = null;
					System.out.println("id = "+id);
					if (0 == 0) {
						task =ResourceQueueManager.getInstance().getEverydayTask(id);
					}
					// An ID with no everyday task opens nothing.
					if (task != null) {
						TaskFinishWindow taskUi = new TaskFinishWindow(18, task);
						Windows.getInstance().addWindows(taskUi);
						ManageWindow.getManageWindow().setCurrentFrame(taskUi);
					}
				}
			} else if (typeID == MessageDos.CSPT_TASK_REFRESH_DAY_TASK) {
			} else if (typeID == MessageDos.CSPT_TASK_TASKOFDAY_FINISHED) {
				// The reply's byte and int are read and discarded.
				dis.readByte();
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_ACTIVE_TASKS_LIST) {
				List<UST_TASKLIST_TASK_ACTIVE_TASKS_LIST> taskList = new ArrayList<UST_TASKLIST_TASK_ACTIVE_TASKS_LIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_ACTIVE_TASKS_LIST ACTIVE_TASKS_LIST = new UST_TASKLIST_TASK_ACTIVE_TASKS_LIST();
					ACTIVE_TASKS_LIST.id = dis.readInt();
					ACTIVE_TASKS_LIST.taskName = dis.readUTF();
					ACTIVE_TASKS_LIST.taskCompleteAllCount = dis.readInt();
					ACTIVE_TASKS_LIST.taskCompleteCurrentCount = dis.readInt();
					ACTIVE_TASKS_LIST.rewardActive = dis.readInt();
					ACTIVE_TASKS_LIST.describe = dis.readUTF();
					ACTIVE_TASKS_LIST.taskIcon = dis.readInt();
					ACTIVE_TASKS_LIST.taskNameIconId = dis.readInt();
					
					ACTIVE_TASKS_LIST.isQuickIn = dis.readInt();
					ACTIVE_TASKS_LIST.quickInType = dis.readInt();
					ACTIVE_TASKS_LIST.quickInID = dis.readInt();
					ACTIVE_TASKS_LIST.quickInPageID = dis.readInt();
					
					taskList.add(ACTIVE_TASKS_LIST);
				}
				int CurrentActive = dis.readInt();
				int MaxActive = dis.readInt();
				dis.readInt();
				
				int roop = taskList.size();
				for (int i = 0; i < roop; i++) {
					// Only a subset of each record is copied. rewardActive is set in place of coin
					// and experience rewards, and the Task goes to the separate active-task list
					// rather than the task dictionary.
					UST_TASKLIST_TASK_ACTIVE_TASKS_LIST CAN_ACCEPT_TASKS_LIST = taskList.get(i);
					Task _task = new Task();
					_task.setId(CAN_ACCEPT_TASKS_LIST.id);
					_task.setTaskName(CAN_ACCEPT_TASKS_LIST.taskName);
					
					_task.setTaskCompleteAllCount(CAN_ACCEPT_TASKS_LIST.taskCompleteAllCount);
					_task.setTaskCompleteCurrentCount(
							CAN_ACCEPT_TASKS_LIST.taskCompleteCurrentCount);
					_task.setDescribe(CAN_ACCEPT_TASKS_LIST.describe);
					_task.setIcon(CAN_ACCEPT_TASKS_LIST.taskIcon);
					_task
							.setRewardActive(CAN_ACCEPT_TASKS_LIST.rewardActive);
					
					_task.setTitleIcon(CAN_ACCEPT_TASKS_LIST.taskNameIconId);
					
					_task.setQuickInType(CAN_ACCEPT_TASKS_LIST.quickInType);
					_task.setQuickInID(CAN_ACCEPT_TASKS_LIST.quickInID);
					_task.setQuickPageID(CAN_ACCEPT_TASKS_LIST.quickInPageID);
					
					ResourceQueueManager.getInstance().addActiveTaskList(_task);
				}
				// The totals are written to ActiveWindow's statics before the open window is
				// refreshed, so the refresh already sees the new numbers. If window 66 is not
				// open, only the statics change.
				ActiveWindow.iActiveNum = CurrentActive;
				ActiveWindow.iActiveMaxNum = MaxActive;
				ActiveWindow window = (ActiveWindow) Windows.getInstance().getWindowByID(66);
				if(window != null){
					window.setEventListText();
					window.updateRewardItemList();
				}
			} else if (typeID == MessageDos.CSPT_TASK_ACTIVE_ITEM_LIST) {
				// Activity rewards are copied into the fixed-size static array
				// ActiveWindow.rewardItemList, and the array's length caps how many are used.
				List<UST_ITEMLIST_TASK_ACTIVE_ITEM_LIST> itemList = new ArrayList<UST_ITEMLIST_TASK_ACTIVE_ITEM_LIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_ITEMLIST_TASK_ACTIVE_ITEM_LIST ACTIVE_ITEM_LIST = new UST_ITEMLIST_TASK_ACTIVE_ITEM_LIST();
					ACTIVE_ITEM_LIST.itemid = dis.readInt();
					ACTIVE_ITEM_LIST.itemName = dis.readUTF();
					ACTIVE_ITEM_LIST.level = dis.readInt();
					ACTIVE_ITEM_LIST.trait = dis.readInt();
					ACTIVE_ITEM_LIST.itemType = dis.readInt();
					ACTIVE_ITEM_LIST.num = dis.readInt();
					ACTIVE_ITEM_LIST.icon = dis.readInt();
					ACTIVE_ITEM_LIST.itempropertydesc = dis.readUTF();
					ACTIVE_ITEM_LIST.itemdesc = dis.readUTF();
					ACTIVE_ITEM_LIST.needActiveNum = dis.readInt();
					ACTIVE_ITEM_LIST.isHavest = dis.readInt();
					itemList.add(ACTIVE_ITEM_LIST);
				}
				// Only slots with a matching record are replaced. For example, with five slots and
				// three records, slots 0 to 2 get new PackageObjects and slots 3 and 4 keep what
				// they held before. With seven records, the last two are dropped.
				for(int i=0;i<ActiveWindow.rewardItemList.length;i++){
					if(i<itemList.size()){
						ActiveWindow.rewardItemList[i] = new PackageObject();
						int id = itemList.get(i).itemid;
						String strName = itemList.get(i).itemName;
						int level = itemList.get(i).level;
						int iCount = itemList.get(i).num;
						String strDes = itemList.get(i).itemdesc;
						String strPropertyDes = itemList.get(i).itempropertydesc;
						int icon = itemList.get(i).icon;
						int iNeedActiveNum = itemList.get(i).needActiveNum;
						int iIsHavest = itemList.get(i).isHavest;
						int iType = itemList.get(i).itemType;
						int trait = itemList.get(i).trait;
						
						ActiveWindow.rewardItemList[i].setItemid(id);
						ActiveWindow.rewardItemList[i].setItemname(strName);
						// The record's level is stored as the item's need level, matching how the
						// task branches store reward item levels.
						ActiveWindow.rewardItemList[i].setNeedLevel(level);
						ActiveWindow.rewardItemList[i].setCount(iCount);
						ActiveWindow.rewardItemList[i].setDescription(strDes);
						ActiveWindow.rewardItemList[i].setPropertyDescription(strPropertyDes);
						ActiveWindow.rewardItemList[i].setIcon(icon);
						ActiveWindow.rewardItemList[i].setNeedActiveNum(iNeedActiveNum);
						ActiveWindow.rewardItemList[i].setIsHavest(iIsHavest);
						ActiveWindow.rewardItemList[i].setTrait(trait);
						ActiveWindow.rewardItemList[i].setItemttype(iType);
					}
				}
				ActiveWindow window = 
					(ActiveWindow) Windows.getInstance().getWindowByID(66);
				if(window != null){
					window.updateRewardItemList();
				}
			} else if (typeID == MessageDos.CSPT_TASK_ACTIVE_GETITEM) {
				// Reads and discards the reply's single int.
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_GUIDETASK) {
				List<UST_GUIDELIST_TASK_GUIDETASK> guideList = new ArrayList<UST_GUIDELIST_TASK_GUIDETASK>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_GUIDELIST_TASK_GUIDETASK GUIDETASK = new UST_GUIDELIST_TASK_GUIDETASK();
					GUIDETASK.nextIndex = dis.readInt();
					GUIDETASK.guideID = dis.readInt();
					GUIDETASK.windowID = dis.readInt();
					GUIDETASK.anuIndex = dis.readInt();
					GUIDETASK.x = dis.readInt();
					GUIDETASK.y = dis.readInt();
					GUIDETASK.icon = dis.readInt();
					GUIDETASK.lx = dis.readInt();
					GUIDETASK.ly = dis.readInt();
					GUIDETASK.rx = dis.readInt();
					GUIDETASK.ry = dis.readInt();
					GUIDETASK.pageindex = dis.readInt();
					guideList.add(GUIDETASK);
				}
				
				String desc =dis.readUTF();
				// A non-empty string is split on '#' and each piece is appended to Param's
				// talkList without clearing it first. An empty string adds nothing. For example,
				// "a#b" adds two lines after any already queued.
				if(desc.length() > 0){
					String[] strTalkList = Common.parseStringBySeparator(desc,'#');
					for(int i=0;i<strTalkList.length;i++){
						Param.getInstance().talkList.add(strTalkList[i]);
					}
				}
				
				// The main city map and the guide dialog are shown only when the map exists and
				// none of the listed window IDs is open. This runs before guideList and guideStep
				// are replaced below.
				if (!Windows.getInstance().isContains(2)
						&& !Windows.getInstance().isContains(33)
						&& !Windows.getInstance().isContains(18)
						&& !Windows.getInstance().isContains(94)
						&& !Windows.getInstance().isContains(203)
						&& !Windows.getInstance().isContains(205)
						&& Windows.getInstance().getMajorCityMap() != null) {
					Windows.getInstance().getMajorCityMap().showWindow();
					GuideDialog.showDialog();
				}
				
				System.out.println("add guide");
				// The whole step list is replaced, not merged. An empty list leaves
				// ManageWindow.guideStep null.
				Param.getInstance().guideList = guideList;
				
				if (Param.getInstance().guideList!=null  && Param.getInstance().guideList.size() > 0) {
					// Only the first step becomes the current guide step. Its windowID picks a
					// building marker: 2000 calls setBuildingGuide and 3000 calls
					// setBuildingHarvestGuide, both with the step's pageindex and icon. Any other
					// windowID sets no building marker.
					ManageWindow.guideStep= Param.getInstance().guideList.get(0);
					
					if (ManageWindow.guideStep.windowID == 2000) {
						ResourceQueueManager.getInstance().setBuildingGuide(
								ManageWindow.guideStep.pageindex,
								ManageWindow.guideStep.icon);
					} else if(ManageWindow.guideStep.windowID==3000){
						ResourceQueueManager.getInstance().setBuildingHarvestGuide(ManageWindow.guideStep.pageindex, ManageWindow.guideStep.icon);
					}

					if(Windows.getInstance().getMajorCityMap() != null){
						// The animation index is the step's icon minus one, so an icon of 3
						// selects index 2. The current window is redrawn only when the main city
						// map exists.
						Windows.getInstance().getMajorCityMap().guideAnimation.setAnimation(ManageWindow.guideStep.icon-1);
						Windows.getInstance().getCurrentWindow().showWindow();
					}
					
				} else {
					ManageWindow.guideStep= null;
				}
				
			} else if (typeID == MessageDos.CSPT_TASK_CLEARGUIDETASK) {
				// Clearing the guide reads one int. It then empties guideList in place, so
				// anything else holding the same list object also sees it empty.
				dis.readInt();
				if(Param.getInstance().guideList!=null){
					Param.getInstance().guideList.clear();
				}
				ManageWindow.guideStep= null;
				System.out.println("clean guide");
				
				// Each building whose guide flag is set has it turned off with -1, which removes
				// markers placed by the 2000 and 3000 guide steps.
				if(Param.getInstance().vRoleBuilding != null && !Param.getInstance().vRoleBuilding.isEmpty()){
					for(int i=0 ; i<Param.getInstance().vRoleBuilding.size() ; i++){
						Building building = Param.getInstance().vRoleBuilding.elementAt(i);
						if(building != null && building.getGuide()){
							building.setGuide(false ,-1);
						}
					}
					
				}
			} else if (typeID == MessageDos.CSPT_TASK_ACHIEVEMENT_TASKS_LIST) {
				
				// The achievement list begins with a string that is read and not kept, then the
				// type, overall state and overall completed count. A reward item list and a task
				// list follow, each with its own count.
				dis.readUTF();
				
				int type = dis.readInt();
				int allstate = dis.readInt();
				int allstateCompleteNum = dis.readInt();
				
				List<UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST> taskItem = new ArrayList<UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST ACHIEVEMENT_TASKS_LIST = new UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST();
					ACHIEVEMENT_TASKS_LIST.itemid = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.itemName = dis.readUTF();
					ACHIEVEMENT_TASKS_LIST.itemType = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.itemtrait = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.itemnum = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.itemicon = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.itempropertydesc = dis.readUTF();
					ACHIEVEMENT_TASKS_LIST.itemdesc= dis.readUTF();
					
					taskItem.add(ACHIEVEMENT_TASKS_LIST);
				}
				
				List<UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST> taskList = new ArrayList<UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST>();
				size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST ACHIEVEMENT_TASKS_LIST = new UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST();
					ACHIEVEMENT_TASKS_LIST.id = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.taskName = dis.readUTF();
					ACHIEVEMENT_TASKS_LIST.describe = dis.readUTF();
					ACHIEVEMENT_TASKS_LIST.state = dis.readInt();
					
					// itemid1 comes after state on the wire even though the record class declares
					// it second. The wire order is the one used in this loop.
					ACHIEVEMENT_TASKS_LIST.itemid1 = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.item1Name = dis.readUTF();
					ACHIEVEMENT_TASKS_LIST.item1level = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.item1trait = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.item1num = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.item1icon = dis.readInt();
					ACHIEVEMENT_TASKS_LIST.item1propertydesc = dis.readUTF();
					
					ACHIEVEMENT_TASKS_LIST.item1desc = dis.readUTF();
					
					ACHIEVEMENT_TASKS_LIST.item1type = dis.readInt();
					
					taskList.add(ACHIEVEMENT_TASKS_LIST);
				}

				// The previous lists are emptied before being replaced, so any other reference to
				// an old list object is left holding an empty list.
				if(Param.getInstance().taskItem  != null){
					Param.getInstance().taskItem.clear();
				}
				Param.getInstance().taskItem = taskItem;
				
				if(Param.getInstance().taskList != null){
					Param.getInstance().taskList.clear();
				}
				
				Param.getInstance().taskList = taskList;
				
				// The ExerciseWindows statics are set before window 80 refreshes, and
				// updateItemData(true) then reads the new values.
				ExerciseWindows.allstateCompleteNum = allstateCompleteNum;
				ExerciseWindows.iAllState = allstate;
				ExerciseWindows.type = type;
				
				ExerciseWindows window = (ExerciseWindows) Windows.getInstance().getWindowByID(80);
				if(window != null){
					window.updateRewardItemList();
					window.updateItemData(true);
				}
				
			} else if (typeID == MessageDos.CSPT_TASK_ACHIEVEMENT_GETITEM) {
				// Reads and discards the reply's single int.
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_ACHIEVEMENT_TASKS_UPDATE) {
				int id = dis.readInt();
				dis.readInt();
				String describe = dis.readUTF();
				
				int state = dis.readInt();
				
				int allstate = dis.readInt();
				int allstateCompleteNum = dis.readInt();
				// Only the first entry with a matching ID is changed in place. An ID with no entry
				// changes just the totals. This expects the achievement list message to have
				// arrived first; if Param.taskList is null, the size call throws and the totals
				// are not updated.
				for(int i=0;i<Param.getInstance().taskList.size();i++){
					UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST temp = Param.getInstance().taskList.get(i);
					if(temp != null){
						if(temp.id == id){
							temp.describe = describe;
							temp.state = state;
							break;
						}
					}
				}
				
				ExerciseWindows.allstateCompleteNum = allstateCompleteNum;
				ExerciseWindows.iAllState = allstate;
				
				ExerciseWindows window = (ExerciseWindows) Windows.getInstance().getWindowByID(80);
				if(window != null){
					window.updateItemData(true);
				}
				
			} else if (typeID == MessageDos.CSPT_TASK_FOUNDATION) {
				
				// Fund records are read in full into a local list; this branch changes no shared
				// state and refreshes no window.
				List<UST_FOUNDATIONLIST_TASK_FOUNDATION> foundationList = new ArrayList<UST_FOUNDATIONLIST_TASK_FOUNDATION>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_FOUNDATIONLIST_TASK_FOUNDATION FOUNDATION = new UST_FOUNDATIONLIST_TASK_FOUNDATION();
					FOUNDATION.type = dis.readInt();
					FOUNDATION.icon = dis.readInt();
					FOUNDATION.buyDesc = dis.readUTF();
					FOUNDATION.buyState = dis.readInt();
					FOUNDATION.name = dis.readUTF();
					FOUNDATION.foundationDesc = dis.readUTF();
					FOUNDATION.nextLevel = dis.readInt();
					FOUNDATION.AllGold = dis.readInt();
					FOUNDATION.state = dis.readInt();
					
					foundationList.add(FOUNDATION);
				}
			
			} else if (typeID == MessageDos.CSPT_TASK_FOUNDATION_BUY) {
				// The buy reply has the same nine-field shape as one fund record (int, int,
				// string, int, string, string, int, int, int). It is read and discarded.
				dis.readInt();
				dis.readInt();
				dis.readUTF();
				dis.readInt();
				dis.readUTF();
				dis.readUTF();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_FOUNDATION_GETREWARD) {
				// The reward reply uses the same nine-field fund record shape and is also read and
				// discarded.
				dis.readInt();
				dis.readInt();
				dis.readUTF();
				dis.readInt();
				dis.readUTF();
				dis.readUTF();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			} else if (typeID == MessageDos.CSPT_TASK_FOUNDATION_GET_LIST) {
				// Each record is three ints (type, level and gold), and three trailing ints follow
				// the list; none of them is kept.
				List<UST_FOUNDATIONGETLIST_TASK_FOUNDATION_GET_LIST> foundationGetList = new ArrayList<UST_FOUNDATIONGETLIST_TASK_FOUNDATION_GET_LIST>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					UST_FOUNDATIONGETLIST_TASK_FOUNDATION_GET_LIST FOUNDATION_GET_LIST = new UST_FOUNDATIONGETLIST_TASK_FOUNDATION_GET_LIST();
					FOUNDATION_GET_LIST.type = dis.readInt();
					FOUNDATION_GET_LIST.level = dis.readInt();
					FOUNDATION_GET_LIST.getGold = dis.readInt();
					
					foundationGetList.add(FOUNDATION_GET_LIST);
				}
		
				dis.readInt();
				dis.readInt();
				dis.readInt();
			}
			else if (typeID == MessageDos.CSPT_TASK_TASKQUICKIN) {
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			else if(typeID == MessageDos.CSPT_TASK_TASKRANDOM){
				int eventID = dis.readInt();
				String eventname = dis.readUTF();
				String describe= dis.readUTF();
				int optionpng = dis.readInt();
				
				List<UST_OPTIONLIST_TASK_TASKRANDOM> optionList = new ArrayList<UST_OPTIONLIST_TASK_TASKRANDOM>();
				int size = dis.readInt();
				for(int i=0;i<size;i++){
					UST_OPTIONLIST_TASK_TASKRANDOM TASKRANDOM = new UST_OPTIONLIST_TASK_TASKRANDOM();
					TASKRANDOM.optionname = dis.readUTF();
					optionList.add(TASKRANDOM);
				}
				// A fresh RandomEvent replaces any previous one. Its option vector is created only
				// when the first option arrives, so with zero options vOptionName keeps
				// RandomEvent's default.
				Param.getInstance().randomEvent = new RandomEvent();
				Param.getInstance().randomEvent.describe = describe;
				Param.getInstance().randomEvent.eventID =eventID;
				Param.getInstance().randomEvent.eventname = eventname;
				Param.getInstance().randomEvent.optionpng = optionpng;
				for(int i=0;i<optionList.size();i++){
					UST_OPTIONLIST_TASK_TASKRANDOM TASKRANDOM = optionList.get(i);
					if(Param.getInstance().randomEvent.vOptionName==null)
						Param.getInstance().randomEvent.vOptionName = new Vector<String>();
					Param.getInstance().randomEvent.vOptionName.add(TASKRANDOM.optionname);
				}
				
				// The event window (ID 90) is opened and made current whether or not any options
				// were received.
				RandomEventWindow window = new RandomEventWindow(90);
				Windows.getInstance().addWindows(window);
				ManageWindow.getManageWindow().setCurrentFrame(window);
			}
			
			else if(typeID == MessageDos.CSPT_TASK_TASKRANDOMSUBMIT){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			else if(typeID == MessageDos.CSPT_TASK_TASK_FINISHED_TIP){
				
				// Finish tip: nine ints, of which only positions 1, 2, 3 and 5 are used (type,
				// title icon, type index and experience). The rest are read only to consume the
				// body.
				int taskType = dis.readInt();
				int taskNameIconId = dis.readInt();
				
				int taskTypeIndex = dis.readInt();
				dis.readInt();
				int rewardExp = dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
				
				// The minimal Task is not added to any store and is shown at once as popup 18,
				// without the open-window check that can queue a regular task finish.
				Task _task = new Task();
				_task.setTaskType(taskType);
				_task.setTaskOrder(taskTypeIndex);
				_task.setRewardExp(rewardExp);
				_task.setTitleIcon(taskNameIconId);
				TaskFinishWindow taskUi = new TaskFinishWindow(18, _task);
				Windows.getInstance().addWindows(taskUi);
				ManageWindow.getManageWindow().setCurrentFrame(taskUi);
			}
			
			else if(typeID == MessageDos.CSPT_TASK_RECHARGLIST){
				// Recharge activities: a list of labels (tabs), then a list of reward entries.
				// Each entry carries the label number it belongs to and its own page type.
				List<UST_LABELLIST_TASK_RECHARGLIST> labelList = new ArrayList<UST_LABELLIST_TASK_RECHARGLIST>();
				int size = dis.readInt();
				for(int i=0;i<size;i++){
					UST_LABELLIST_TASK_RECHARGLIST RECHARGLIST = new UST_LABELLIST_TASK_RECHARGLIST();
					RECHARGLIST.label = dis.readInt();
					RECHARGLIST.labelName = dis.readUTF();
					RECHARGLIST.pageType = dis.readInt();
					RECHARGLIST.hTime = dis.readInt();
					RECHARGLIST.endTime = dis.readUTF();
					
					RECHARGLIST.actdes = dis.readUTF();
					
					labelList.add(RECHARGLIST);
				}

				List<UST_RLIST_TASK_RECHARGLIST> RList = new ArrayList<UST_RLIST_TASK_RECHARGLIST>();
				size = dis.readInt();
				for(int i=0;i<size;i++){
					UST_RLIST_TASK_RECHARGLIST RECHARGLIST = new UST_RLIST_TASK_RECHARGLIST();
					RECHARGLIST.id = dis.readInt();
					RECHARGLIST.name = dis.readUTF();
					RECHARGLIST.label = dis.readInt();
					RECHARGLIST.itemid = dis.readInt(); 
					RECHARGLIST.itemName = dis.readUTF();
					RECHARGLIST.itemlevel = dis.readInt();
					RECHARGLIST.itemtrait = dis.readInt();
					RECHARGLIST.itemnum = dis.readInt();
					RECHARGLIST.itemtype = dis.readInt();
					RECHARGLIST.itemicon = dis.readInt();
					RECHARGLIST.itempropertydesc = dis.readUTF();
					RECHARGLIST.itemdesc = dis.readUTF();
					RECHARGLIST.itemGold = dis.readInt();
					RECHARGLIST.rank = dis.readInt();
					RECHARGLIST.playerName = dis.readUTF();
					RECHARGLIST.state = dis.readInt();
			
					RECHARGLIST.pageType = dis.readInt();
					RECHARGLIST.desc = dis.readUTF();
					RList.add(RECHARGLIST);
				}
				
				// Both lists replace the previous ones, and the entries patched later by the
				// update and reward messages are the ones stored here.
				Param.getInstance().labelList = labelList;
				Param.getInstance().RList = RList;
				
				if(Param.getInstance().vLabelTime != null){
					Param.getInstance().vLabelTime.removeAllElements();
				}
				
				// One countdown per label, in label order. Every entry was freshly created above,
				// so none is skipped and vLabelTime index i belongs to labelList index i.
				for(int i=0;i<Param.getInstance().labelList.size();i++){
					UST_LABELLIST_TASK_RECHARGLIST RECHARGLIST = Param.getInstance().labelList.get(i);
					
					if(RECHARGLIST != null){
						// hTime is in seconds and is widened to long before multiplying. For
						// example, 3600 gives 3,600,000 ms, and a value of 3,000,000 seconds gives
						// 3,000,000,000 ms, which would overflow an int product.
						CountdownTimer cdFightTime = new CountdownTimer(RECHARGLIST.hTime * 1000L);
						cdFightTime.start();
						Param.getInstance().vLabelTime.add(cdFightTime);
					}
				}
				
				ActivityHallWindow rwindow = (ActivityHallWindow) Windows.getInstance().getWindowByID(183);
				if(rwindow != null){
					rwindow.updateActivityHall();
				}
			}
			
			else if(typeID == MessageDos.CSPT_TASK_RECHARGUPDATE){
				// Progress update: an entry ID and a number that is stored in that entry's state
				// field.
				int id = dis.readInt();
				int currentNum = dis.readInt();
				
				// The first entry with a matching ID is updated and the scan stops. With no match
				// nothing changes, but the activity hall window still refreshes.
				for(int i=0;i<Param.getInstance().RList.size();i++){
					UST_RLIST_TASK_RECHARGLIST RECHARGLIST = Param.getInstance().RList.get(i);
					if(RECHARGLIST.id == id){
						RECHARGLIST.state = currentNum;
						break;
					}
				}
				
				ActivityHallWindow rwindow = (ActivityHallWindow) Windows.getInstance().getWindowByID(183);
				if(rwindow != null){
					rwindow.updateActivityHall();
				}
			}
			
			else if(typeID == MessageDos.CSPT_TASK_RECHARGREWARD){
				// Reward claim reply: an entry ID and its new state. The matching entry is updated
				// the same way as for a progress update, and window 80 is then refreshed through
				// updateItemData.
				int id = dis.readInt();
				int state = dis.readInt();
				
				for(int i=0;i<Param.getInstance().RList.size();i++){
					UST_RLIST_TASK_RECHARGLIST RECHARGLIST = Param.getInstance().RList.get(i);
					if(RECHARGLIST.id == id){
						RECHARGLIST.state = state;
						break;
					}
				}
				
				RechargeActiveWindows window = (RechargeActiveWindows) Windows.getInstance().getWindowByID(80);
				if(window != null){
					window.updateItemData();
				}
			}
			
			else if(typeID == MessageDos.CSPT_TASK_FOUNDATIONNEW){
				// Growth fund: a buy state, then records of icon, description and state. These are
				// copied into the fixed-size static array GrowthFundWindow.itemList.
				int buyState = dis.readInt();
				
				List<UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW> foundationList = new ArrayList<UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW>();
				int size = dis.readInt();
				for(int i=0;i<size;i++){
					UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW FOUNDATIONNEW = new UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW();
					FOUNDATIONNEW.icon = dis.readInt();
					FOUNDATIONNEW.buyDesc = dis.readUTF();
					
					FOUNDATIONNEW.state = dis.readInt();
					
					foundationList.add(FOUNDATIONNEW);
				}
				GrowthFundWindow.iBuyState = buyState;
				// As with the activity rewards, only slots with a matching record get a new
				// FundObject. Slots past the record count keep their old objects, and records past
				// the array length are dropped.
				for(int i=0;i<GrowthFundWindow.itemList.length;i++){
					if(i<foundationList.size()){
						if(i < GrowthFundWindow.itemList.length){
							UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW FOUNDATION = foundationList.get(i);
							GrowthFundWindow.itemList[i] = new FundObject();
							GrowthFundWindow.itemList[i].icon = FOUNDATION.icon;
							GrowthFundWindow.itemList[i].buyDesc = FOUNDATION.buyDesc;
							GrowthFundWindow.itemList[i].state = FOUNDATION.state;
						}
						
					}
				}
				
				// The statics are already updated, so window 81, if open, redraws from the new
				// data.
				GrowthFundWindow window = (GrowthFundWindow) Windows.getInstance().getWindowByID(81);
				if(window != null){
					window.updateItemData();
				}
			}
			
			else if(typeID == MessageDos.CSPT_TASK_FOUNDATION_BUYNEW){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			else if(typeID == MessageDos.CSPT_TASK_FOUNDATION_GETREWARDNEW){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			else if(typeID == MessageDos.CSPT_TASK_TASKS_HUAN_INFO){
				// Reads one fixed task body, five gold values, a reward item list and a closing
				// description string, in that order.
				int huanNum = dis.readInt();
				int AllhuanNum = dis.readInt();
				int id = dis.readInt();
				String taskName = dis.readUTF();
				
				int taskType = dis.readInt();
				int taskCompleteAllCount = dis.readInt();
				int taskCompleteCurrentCount = dis.readInt();
				int rewardcoin = dis.readInt();
				int rewardExp = dis.readInt();
				
				String describe = dis.readUTF();
				int taskIcon = dis.readInt();
				int taskNameIconId = dis.readInt();
				int star = dis.readInt();
				int isQuickIn = dis.readInt();
				int quickInType = dis.readInt();
				int quickInID = dis.readInt();
				int quickInPageID = dis.readInt();
				
				int gold2 = dis.readInt();
				int gold3 = dis.readInt();
				int refreshStarGold = dis.readInt();
				int addMaxCountGold = dis.readInt();
				int buyStarGold = dis.readInt();
				
				List<UST_ITEMLIST_TASK_TASKS_HUAN_INFO> itemList = new ArrayList<UST_ITEMLIST_TASK_TASKS_HUAN_INFO>();
				int size = dis.readInt();
				for(int i=0;i<size;i++){
					UST_ITEMLIST_TASK_TASKS_HUAN_INFO TASKS_HUAN_INFO = new UST_ITEMLIST_TASK_TASKS_HUAN_INFO();
					TASKS_HUAN_INFO.itemid = dis.readInt();
					TASKS_HUAN_INFO.itemName = dis.readUTF();
					TASKS_HUAN_INFO.itemlevel = dis.readInt();
					TASKS_HUAN_INFO.itemtrait = dis.readInt();
					TASKS_HUAN_INFO.itemnum = dis.readInt();
					TASKS_HUAN_INFO.itemicon = dis.readInt();
					TASKS_HUAN_INFO.itempropertydesc = dis.readUTF();
					TASKS_HUAN_INFO.itemdesc = dis.readUTF();
					
					itemList.add(TASKS_HUAN_INFO);
				}
							
				String huanDesc = dis.readUTF();
				
				Task task = new Task();
				
				task.setId(id);
				task.setTaskName(taskName);
				task.setTaskType(taskType);
				// huanNum is used both as the task's order and, below, as its own count, and
				// AllhuanNum supplies the total.
				task.setTaskOrder(huanNum);
				task.setTaskCompleteAllCount(taskCompleteAllCount);
				task.setTaskCompleteCurrentCount(taskCompleteCurrentCount);
				task.setRewardcoin(rewardcoin);
				task.setRewardExp(rewardExp);
				task.setDescribe(describe);
				
				task.setIcon(taskIcon);
				task.setTitleIcon(taskNameIconId);
				task.setIsQuickIn(isQuickIn);
				task.setQuickInType(quickInType);
				task.setQuickInID(quickInID);
				task.setQuickPageID(quickInPageID);
				
				task.setHuanNum(huanNum);
				task.setAllHuanNum(AllhuanNum);
				task.setStar(star);
				
				task.setGold1(gold2);
				task.setGold2(gold3);
				task.setRefreshStarGold(refreshStarGold);
				task.setAddMaxCountGold(addMaxCountGold);
				task.setBuyStarGold(buyStarGold);
				
				// Each reward item gets an ID, name, level, trait, count, icon and both
				// descriptions. No body part or item type is set on these items.
				for(int i=0;i<itemList.size();i++){
					UST_ITEMLIST_TASK_TASKS_HUAN_INFO TASKS_HUAN_INFO = itemList.get(i);
					if(TASKS_HUAN_INFO != null){
						PackageObject item = new PackageObject();
						item.setItemid(TASKS_HUAN_INFO.itemid);
						item.setItemname(TASKS_HUAN_INFO.itemName);
						item.setNeedLevel(TASKS_HUAN_INFO.itemlevel);
						item.setTrait(TASKS_HUAN_INFO.itemtrait);
						item.setCount(TASKS_HUAN_INFO.itemnum);
						item.setIcon(TASKS_HUAN_INFO.itemicon);
						item.setDescription(TASKS_HUAN_INFO.itemdesc);
						item.setPropertyDescription(TASKS_HUAN_INFO.itempropertydesc);
						task.addRewardItem(item);
					}
				}

				// The task goes into the shared dictionary before window 15 is refreshed.
				// strHuanDesc is set first so that updateTaskInfo can read it.
				ResourceQueueManager.getInstance().addTaskDictionary(task);
				
				TaskUIWindow.strHuanDesc = huanDesc;
				
				TaskUIWindow window = (TaskUIWindow) Windows.getInstance().getWindowByID(15);
				if(window != null){
					window.updateTaskInfo(task);
				}
			}
			
			else if(typeID == MessageDos.CSPT_TASK_TASKS_HUAN_ADDCOUNT){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			
			else if(typeID == MessageDos.CSPT_TASK_TASKS_HUAN_STAR){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			
			else if(typeID == MessageDos.CSPT_TASK_TASKS_HUAN_COMPLETE){
				// Reads and discards the reply's single int.
				dis.readInt();
			}
			
			else if(typeID == MessageDos.CSPT_TASK_TASKS_HUAN_REW){
				// After reading one int, this finds the first dictionary task whose type is 1000
				// and reopens the task window on it.
				dis.readInt();
				
				int idTask = -1;
				for(int i=0;i<Param.getInstance().vTaskDictionary.size();i++){
					Task _task = Param.getInstance().vTaskDictionary.get(i);
					if(_task.getTaskType() == 1000){
						idTask = _task.getId();
						break;
					}
				}
				
				// The window opens only for a positive ID. A type-1000 task whose ID is 0 or
				// negative, or no such task at all, leaves the windows as they are.
				if(idTask > 0){
					// These four window IDs are passed to removeWindowsAboveID before the new task
					// window (ID 15) is pushed and made current.
					Vector<Integer> v = new Vector<Integer>();
					v.add(new Integer(0));
					v.add(new Integer(1));
					v.add(new Integer(2));
					v.add(new Integer(23));
					Windows.getInstance().removeWindowsAboveID(v);
					TaskUIWindow taskUI = new TaskUIWindow(15,idTask);
					Windows.getInstance().addWindows(taskUI);
					ManageWindow.getManageWindow().setCurrentFrame(taskUI);
				}				
			}
			
			else if(typeID == MessageDos.CSPT_TASK_RECHARGBUYITEM){
				// Reads and discards the reply's two ints.
				dis.readInt();
				dis.readInt();
			}
			
		} catch (Exception e) {
			// Prints the exception and returns, so a failed message never reaches the caller.
			e.printStackTrace();
		}

	}

	/**
	 * Every sender follows one pattern: getDOS opens the packet for the task group and the given
	 * subtype, the arguments are written, and addPacket takes no argument and submits what was
	 * written since getDOS. Skipping getDOS or calling addPacket between writes would separate the
	 * header from its body. noUse is ignored, 0 is returned even on failure, and failures are only
	 * logged. This request carries no body.
	 */
	public int sendReplyPacket_task_can_accept_tasks_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,MessageDos.CSPT_TASK_CAN_ACCEPT_TASKS_LIST);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * Requests one task's details. The body is the ID as a single four-byte big-endian int. The
	 * reply uses the subtype handled by readStream's task-info branch.
	 */
	public int sendReplyPacket_task_task_info(int id, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,MessageDos.CSPT_TASK_TASK_INFO);
			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}

		return 0;
	}
	
	/**
	 * The finished-task request has no body. Its subtype matches the readStream branch that shows
	 * or queues the finish popup.
	 */
	public int sendReplyPacket_task_task_finished(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASK_FINISHED);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}

		return 0;
	}

	/**
	 * The body is three big-endian ints in the order accountID, taskID, taskStatus, 12 bytes in
	 * all. A reply with this subtype is read and discarded.
	 */
	public int sendReplyPacket_task_change_task_status(int accountID,
			int taskID, int taskStatus, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_CHANGE_TASK_STATUS);
			dos.writeInt(accountID);
			dos.writeInt(taskID);
			dos.writeInt(taskStatus);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}

		return 0;
	}

	/**
	 * No body. The subtype matches the day-task list branch, which reads records without storing
	 * them.
	 */
	public int sendReplyPacket_task_can_accept_day_tasks_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_CAN_ACCEPT_DAY_TASKS_LIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body, even though the matching reply carries the ID of the finished day task.
	 */
	public int sendReplyPacket_task_day_task_finished(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_DAY_TASK_FINISHED);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. readStream's branch for this subtype reads nothing further.
	 */
	public int sendReplyPacket_task_refresh_day_task(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_REFRESH_DAY_TASK);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The body is the day task ID as one int.
	 */
	public int sendReplyPacket_task_taskofday_finished(int id,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKOFDAY_FINISHED);

			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply fills the active-task list and ActiveWindow's totals.
	 */
	public int sendReplyPacket_task_active_tasks_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACTIVE_TASKS_LIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply fills ActiveWindow.rewardItemList.
	 */
	public int sendReplyPacket_task_active_item_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACTIVE_ITEM_LIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The body is the item ID as one int.
	 */
	public int sendReplyPacket_task_active_getitem(int itemId,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACTIVE_GETITEM);

			dos.writeInt(itemId);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply replaces Param's guide list and sets the current guide step.
	 */
	public int sendReplyPacket_task_guidetask(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_GUIDETASK);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply empties the guide list and clears building guide flags.
	 */
	public int sendReplyPacket_task_clearguidetask(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_CLEARGUIDETASK);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply replaces Param's achievement item and task lists.
	 */
	public int sendReplyPacket_task_achievement_tasks_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACHIEVEMENT_TASKS_LIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The body is two ints, type then taskID, 8 bytes.
	 */
	public int sendReplyPacket_task_achievement_getitem(int type,int taskID,
			byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACHIEVEMENT_GETITEM);
			dos.writeInt(type);
			dos.writeInt(taskID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body. The reply patches one achievement entry by ID.
	 */
	public int sendReplyPacket_task_achievement_tasks_update(byte noUse){
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_ACHIEVEMENT_TASKS_UPDATE);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body.
	 */
	public int sendReplyPacket_task_foundation(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The body is the fund type as one int.
	 */
	public int sendReplyPacket_task_foundation_buy(int type,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION_BUY);
			dos.writeInt(type);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * The body is the fund type as one int.
	 */
	public int sendReplyPacket_task_foundation_getreward(int type,byte noUse) {
		try {
			
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION_GETREWARD);
			
			dos.writeInt(type);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * No body.
	 */
	public int sendReplyPacket_task_foundation_get_list(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION_GET_LIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The body is the task ID as one int.
	 */
	public int sendReplyPacket_task_taskquickin(int taskid, byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKQUICKIN);

			dos.writeInt(taskid);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply creates Param.randomEvent and opens the event window.
	 */
	public int sendReplyPacket_task_taskrandom(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKRANDOM);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The body is two ints, the event ID then the option index, 8 bytes.
	 */
	public int sendReplyPacket_task_taskrandomsubmit(int taskrandomID,int optionIndex,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKRANDOMSUBMIT);

			dos.writeInt(taskrandomID);
			dos.writeInt(optionIndex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply builds a minimal Task for the finish popup.
	 */
	public int sendReplyPacket_task_task_finished_tip(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASK_FINISHED_TIP);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply rebuilds the label and entry lists and their countdowns.
	 */
	public int sendReplyPacket_task_recharglist(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_RECHARGLIST);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply patches the state of one recharge entry.
	 */
	public int sendReplyPacket_task_rechargupdate(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_RECHARGUPDATE);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	/**
	 * The body is the recharge entry ID as one int.
	 */
	public int sendReplyPacket_task_rechargreward(int id,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_RECHARGREWARD);
			dos.writeInt(id);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	/**
	 * No body. The reply fills GrowthFundWindow.itemList.
	 */
	public int sendReplyPacket_task_foundationnew(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATIONNEW);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	/**
	 * No body.
	 */
	public int sendReplyPacket_task_foundation_buynew(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION_BUYNEW);
			
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	/**
	 * The body is nIndex as one int.
	 */
	public int sendReplyPacket_task_foundation_getrewardnew(int nIndex ,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_FOUNDATION_GETREWARDNEW);
			dos.writeInt(nIndex);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply builds the task added to the dictionary and shown in window 15.
	 */
	public int sendReplyPacket_task_tasks_huan_info(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKS_HUAN_INFO);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body.
	 */
	public int sendReplyPacket_task_tasks_huan_addcount(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKS_HUAN_ADDCOUNT);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The body is buyType as one int.
	 */
	public int sendReplyPacket_task_tasks_huan_star(int buyType,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKS_HUAN_STAR);  
			dos.writeInt(buyType);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The body is rewType as one int.
	 */
	public int sendReplyPacket_task_tasks_huan_complete(int rewType,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKS_HUAN_COMPLETE);  
			dos.writeInt(rewType);

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * No body. The reply reopens the task window on the first type-1000 task.
	 */
	public int sendReplyPacket_task_tasks_huan_rew(byte noUse) {
		try {
			NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_TASKS_HUAN_REW);  

			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}
	
	/**
	 * The body is two ints, id then itemID, 8 bytes.
	 */
	public int sendReplyPacket_task_rechargbuyitem(int id ,int itemID,byte noUse) {
		try {
			DataOutputStream dos = NetManager.getDOS(MessageDos.message_task,
					MessageDos.CSPT_TASK_RECHARGBUYITEM);  
			dos.writeInt(id);
			dos.writeInt(itemID);
			NetManager.getInstance().addPacket();
		} catch (Exception e) {
			DebugLog.DEBUG.println("Exception gtery ------------------- " + e);
		}
		return 0;
	}

	/**
	 * One guide step. All twelve ints are read in declaration order. windowID values 2000 and 3000
	 * pick a building marker, and icon minus one selects the guide animation.
	 */
	public static class UST_GUIDELIST_TASK_GUIDETASK {
		public int nextIndex;
		public int guideID;
		public int windowID;
		public int anuIndex;
		public int x;
		public int y;
		public int icon;
		public int lx;
		public int ly;
		public int rx;
		public int ry;
		public int pageindex;
	}
	/**
	 * The decoded record for one task. TASK_INFO and TASK_FINISHED records have the same fields
	 * and wire order, so a format change must be made in all three read loops.
	 */
	public static class UST_TASKLIST_TASK_CAN_ACCEPT_TASKS_LIST {
		public int id;
		public String taskName;
		public int taskType;
		public int taskTypeIndex;
		public int acceptNeedLevel;
		public int beforeTaskId;
		public int taskCompleteAllCount;
		public int taskCompleteCurrentCount;
		public int rewardcoin;
		public int rewardExp;
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		
		public String rewarditemDesc;
		public String describe;
		public int taskIcon;
		
		public int taskNameIconId;

		public int star;
		
		public int isQuickIn;
		public int quickInType;
		public int quickInID;
		public int quickInPageID;
		
		public String talk;
		
		public String taskTypeName;
	}

	/**
	 * An active-task record: it has rewardActive instead of coin and experience rewards, and no
	 * result byte precedes the list it belongs to.
	 */
	public static class UST_TASKLIST_TASK_ACTIVE_TASKS_LIST {
		public int id;
		public String taskName;
		public int taskCompleteAllCount;
		public int taskCompleteCurrentCount;
		public int rewardActive;
		public String describe;
		public int taskIcon;
		public int taskNameIconId;
		
		public int isQuickIn;
		public int quickInType;
		public int quickInID;
		public int quickInPageID;
	}

	/**
	 * A day-task record: rewardcash takes the place of the reward item fields, and taskHeart and
	 * taskStatus close the record.
	 */
	public static class UST_TASKLIST_TASK_CAN_ACCEPT_DAY_TASKS_LIST {
		public int id;
		public String taskName;
		public int taskType;
		public int taskTypeIndex;
		public int acceptNeedLevel;
		public int beforeTaskId;
		public int taskCompleteAllCount;
		public int taskCompleteCurrentCount;
		public int rewardcoin;
		public int rewardExp;
		public int rewardcash;
		public String describe;
		public int taskIcon;
		public int taskNameIconId;

		public int taskHeart;
		public int taskStatus;
	}

	/**
	 * Read by the finished-task branch for the follow-up tasks that come after the finished one.
	 */
	public static class UST_TASKLIST_TASK_TASK_FINISHED {
		public int id;
		public String taskName;
		public int taskType;
		public int taskTypeIndex;
		public int acceptNeedLevel;
		public int beforeTaskId;
		public int taskCompleteAllCount;
		public int taskCompleteCurrentCount;
		public int rewardcoin;
		public int rewardExp;
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		
		public String rewarditemDesc;
		public String describe;
		public int taskIcon;
		
		public int taskNameIconId;

		public int star;
		
		public int isQuickIn;
		public int quickInType;
		public int quickInID;
		public int quickInPageID;
		
		public String talk;
		
		public String taskTypeName;
	}

	/**
	 * Read by the task-info branch and converted field for field like a can-accept record.
	 */
	public static class UST_TASKLIST_TASK_TASK_INFO {
		public int id;
		public String taskName;
		public int taskType;
		public int taskTypeIndex;
		public int acceptNeedLevel;
		public int beforeTaskId;
		public int taskCompleteAllCount;
		public int taskCompleteCurrentCount;
		public int rewardcoin;
		public int rewardExp;
		public int rewarditemID;
		public int rewarditemicon;
		public String rewarditemName;
		public int rewarditemtype;
		public int rewarditemlevel;
		public int rewarditemtrait;
		public int rewarditemnum;
		public int rewarditematk;
		public int rewarditemdef;
		public int rewarditemhp;
		
		public int rewarditemfightAtk;
		public int rewarditemfightDef;
		
		public String rewarditemDesc;
		public String describe;
		public int taskIcon;
		
		public int taskNameIconId;

		public int star;
		
		public int isQuickIn;
		public int quickInType;
		public int quickInID;
		public int quickInPageID;
		
		public String talk;
		
		public String taskTypeName;
	}

	/**
	 * needActiveNum and isHavest are copied onto the PackageObject in ActiveWindow.rewardItemList
	 * along with the item fields.
	 */
	public static class UST_ITEMLIST_TASK_ACTIVE_ITEM_LIST {
		public int itemid;
		public String itemName;
		public int level;
		public int trait;
		public int itemType;
		public int num;
		public int icon;
		public String itempropertydesc;
		public String itemdesc;
		public int needActiveNum;
		public int isHavest;
	}

	/**
	 * A nine-field fund record. The buy and reward replies repeat this shape field for field.
	 */
	public static class UST_FOUNDATIONLIST_TASK_FOUNDATION {
		public int type;
		public int icon;
		public String buyDesc;
		public int buyState;
		public String name;
		public String foundationDesc;
		public int nextLevel;
		public int AllGold;
		public int state;
	}
	
	/**
	 * One fund payout line: type, level and gold, read in that order.
	 */
	public static class UST_FOUNDATIONGETLIST_TASK_FOUNDATION_GET_LIST {
		public int type;
		public int level;
		public int getGold;
	}
	
	/**
	 * An achievement entry with a single reward item. The update message overwrites only describe
	 * and state, matching on id.
	 */
	public static class UST_TASKLIST_TASK_ACHIEVEMENT_TASKS_LIST {
		public int id;
		public int itemid1;
		public String taskName;
		public String describe;
		public int state;
		
		public String item1Name;
		public int item1level;
		public int item1trait;
		public int item1num;
		public int item1icon;
		public String item1propertydesc;
		public String item1desc;
		
		public int item1type;
		
	}
	
	/**
	 * An achievement reward item, kept as a list in Param.taskItem.
	 */
	public static class UST_TASKITEM_TASK_ACHIEVEMENT_TASKS_LIST {
		public int itemid;
		public String itemName;
		public int itemType;
		public int itemtrait;
		public int itemnum;
		public int itemicon;
		public String itempropertydesc;
		public String itemdesc;
	}
	
	/**
	 * One option label for a random event, copied into RandomEvent.vOptionName.
	 */
	public static class UST_OPTIONLIST_TASK_TASKRANDOM {
		public String optionname;
	}
	
	/**
	 * One recharge tab. hTime is a duration in seconds that becomes a CountdownTimer in
	 * Param.vLabelTime at the same index.
	 */
	public static class UST_LABELLIST_TASK_RECHARGLIST{
		public int label;
		public String labelName;
		public int pageType;
		
		public int hTime;
		public String endTime;
		
		public String actdes;
	}
	
	/**
	 * One recharge reward entry linked to a tab by label. Its state is overwritten by both the
	 * update message and the reward message.
	 */
	public static class UST_RLIST_TASK_RECHARGLIST{
		public int id;
		public String name;
		public int label;
		
		public int itemid;
		public String itemName;
		public int itemlevel;
		public int itemtrait;
		public int itemnum;
		
		public int itemtype;
		public int itemicon;
		public String itempropertydesc;
		public String itemdesc;
		public int itemGold;

		public int rank;
		public String playerName;
		public int state;
		
		public int pageType;
		
		public String desc;
	}
	
	/**
	 * One growth fund slot, copied into a FundObject in GrowthFundWindow.itemList.
	 */
	public static class UST_FOUNDATIONLIST_TASK_FOUNDATIONNEW{
		public int icon;
		public String buyDesc;
		public int state;
	}
	
	/**
	 * One reward item of the task built from the task-info message, turned into a PackageObject.
	 */
	public static class UST_ITEMLIST_TASK_TASKS_HUAN_INFO
	{
		public int itemid;
		public String itemName;
		public int itemlevel;
		public int itemtrait;
		public int itemnum;
		public int itemicon;
		public String itempropertydesc;
		public String itemdesc;
	}
	
}
