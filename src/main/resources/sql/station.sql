-- Schema of the station-management database `station` (MariaDB/MySQL, utf8mb4).
-- Idempotent: every table is dropped and made again. Load it with
--   mysql -h127.0.0.1 -uroot -e "CREATE DATABASE IF NOT EXISTS station CHARACTER SET utf8mb4"
--   mysql -h127.0.0.1 -uroot station < src/main/resources/sql/station.sql
-- Keys are strings (BaseDao.insert makes 32 hex digits).

SET NAMES utf8mb4;

DROP TABLE IF EXISTS sam_organize;
CREATE TABLE sam_organize (
	organize_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_name VARCHAR(100),
	organize_type VARCHAR(2), -- 机构类型：1 车站
	keygen VARCHAR(50),
	organize_key VARCHAR(200),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_saletype;
CREATE TABLE epd_saletype (
	saletype_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	sale_type VARCHAR(20),
	pay_mode VARCHAR(20),
	time_type VARCHAR(20),
	minute_num INT,
	remark VARCHAR(200),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_salelimit;
CREATE TABLE epd_salelimit (
	salelimit_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	route_seq VARCHAR(32),
	sale_type VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_route;
CREATE TABLE epd_route (
	route_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	route_name VARCHAR(100),
	route_code VARCHAR(50),
	route_spell VARCHAR(50),
	road_type VARCHAR(20),
	arrive_type VARCHAR(20),
	route_status VARCHAR(20),
	routetype_seq VARCHAR(32)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_routetype;
CREATE TABLE epd_routetype (
	routetype_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	routetype_name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_station;
CREATE TABLE epd_station (
	station_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	station_name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_routestation;
CREATE TABLE epd_routestation (
	route_seq VARCHAR(32) NOT NULL,
	station_seq VARCHAR(32) NOT NULL,
	PRIMARY KEY (route_seq, station_seq)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_contract;
CREATE TABLE epd_contract (
	contract_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	contract_code VARCHAR(50),
	contract_name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_safeitem;
CREATE TABLE epd_safeitem (
	safeitem_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	safe_type VARCHAR(50),
	safe_item VARCHAR(100),
	check_code VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_saferesult;
CREATE TABLE epd_saferesult (
	saferesult_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	safe_type VARCHAR(50),
	safe_item VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS epd_safeuser;
CREATE TABLE epd_safeuser (
	safeuser_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	user_code VARCHAR(50),
	user_name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sam_user_toolbar;
CREATE TABLE sam_user_toolbar (
	toolbar_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	user_seq VARCHAR(32),
	module_seq VARCHAR(32)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sam_upinfo;
CREATE TABLE sam_upinfo (
	upinfo_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	level_seq VARCHAR(32),
	publish_type VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sam_upblob;
CREATE TABLE sam_upblob (
	upblob_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	upgrade_seq VARCHAR(32)
) DEFAULT CHARSET=utf8mb4;

-- 配载站：一个车站（organize_seq）的配载站
DROP TABLE IF EXISTS epd_dealorganize;
CREATE TABLE epd_dealorganize (
	dealorganize_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	organize_name VARCHAR(100),
	organize_url VARCHAR(200),
	send_car VARCHAR(1),
	send_driver VARCHAR(1),
	send_safe VARCHAR(1),
	receive_car VARCHAR(1),
	receive_driver VARCHAR(1),
	receive_safe VARCHAR(1),
	deal_status VARCHAR(1),
	remark VARCHAR(200),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;

-- 模块权限：每个界面（module_code 为类名）的工具栏按钮与它调用的方法
DROP TABLE IF EXISTS sam_module_right;
CREATE TABLE sam_module_right (
	right_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	module_code VARCHAR(200),
	right_name VARCHAR(50),
	right_method VARCHAR(50),
	right_icon VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO sam_module_right VALUES
	('0101', 'com.elnenia.traffic.ui.epd.EpdDealorganizeUi', '查询', 'queryMethod', 'images/traffic/query.gif'),
	('0102', 'com.elnenia.traffic.ui.epd.EpdDealorganizeUi', '添加', 'addMethod', 'images/traffic/add.gif'),
	('0103', 'com.elnenia.traffic.ui.epd.EpdDealorganizeUi', '修改', 'updateMethod', 'images/traffic/update.gif'),
	('0104', 'com.elnenia.traffic.ui.epd.EpdDealorganizeUi', '删除', 'deleteMethod', 'images/traffic/delete.gif'),
	('0105', 'com.elnenia.traffic.ui.epd.EpdDealorganizeUi', '导出', 'outputMethod', 'images/traffic/output.gif');

-- 车站（sam_organize 中 organize_type 为 1）：售票界面的乘车站、注册设置示例的车站列表
INSERT INTO sam_organize (organize_seq, organize_name, organize_type) VALUES
	('0001', '汽车客运站', '1'),
	('0002', '东站', '1');

-- 票型
DROP TABLE IF EXISTS epd_faretype;
CREATE TABLE epd_faretype (
	faretype_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	faretype_code VARCHAR(20),
	faretype_name VARCHAR(50),
	faretype_status VARCHAR(1),
	remark VARCHAR(200),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO epd_faretype (faretype_seq, organize_seq, faretype_code, faretype_name, faretype_status) VALUES
	('01', '0001', '01', '全票', '1'),
	('02', '0001', '02', '半票', '1');

-- 车票工单、保险工单：售票员（user_code）在车站领用的票据；pool_state 1 为在用，当前号不超过结束号时有效
DROP TABLE IF EXISTS its_ticketpool;
CREATE TABLE its_ticketpool (
	ticketpool_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	user_code VARCHAR(50),
	user_name VARCHAR(100),
	category VARCHAR(20),
	ticket_name VARCHAR(100),
	ticket_start VARCHAR(20),
	ticket_limit VARCHAR(20),
	ticket_current VARCHAR(20),
	pool_state VARCHAR(1),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO its_ticketpool VALUES
	('01', '0001', 'admin', '管理员', '1', '客票', '100001', '103000', '100001', '1', NULL);

DROP TABLE IF EXISTS ins_ticketpool;
CREATE TABLE ins_ticketpool (
	ticketpool_seq VARCHAR(32) NOT NULL PRIMARY KEY,
	organize_seq VARCHAR(32),
	user_code VARCHAR(50),
	company_seq VARCHAR(32),
	insurance_name VARCHAR(100),
	insurance_start VARCHAR(20),
	insurance_limit VARCHAR(20),
	insurance_current VARCHAR(20),
	pool_state VARCHAR(1),
	update_time VARCHAR(19)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO ins_ticketpool VALUES
	('01', '0001', 'admin', '01', '乘意险', '200001', '200215', '200001', '1', NULL);

-- 售票界面的权限
INSERT INTO sam_module_right VALUES
	('0201', 'com.elnenia.traffic.ui.sale.SellingUi', '超限销售', 'overtimeMethod', NULL),
	('0202', 'com.elnenia.traffic.ui.sale.SellingUi', '指定座位', 'seatMethod', NULL),
	('0203', 'com.elnenia.traffic.ui.sale.SellingUi', '领取', 'takeMethod', NULL),
	('0204', 'com.elnenia.traffic.ui.sale.SellingUi', '打印车票', 'printTicket', NULL),
	('0205', 'com.elnenia.traffic.ui.sale.SellingUi', '打印保险', 'printInsurance', NULL),
	('0206', 'com.elnenia.traffic.ui.sale.SellingUi', '车票工单', 'ticketMethod', NULL),
	('0207', 'com.elnenia.traffic.ui.sale.SellingUi', '保险工单', 'insurnaceMethod', NULL),
	('0208', 'com.elnenia.traffic.ui.sale.SellingUi', '退票', 'returnTicket', NULL),
	('0209', 'com.elnenia.traffic.ui.sale.SellingUi', '退保', 'returnInsurance', NULL);
